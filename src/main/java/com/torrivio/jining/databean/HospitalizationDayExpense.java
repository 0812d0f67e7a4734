/*
 * A total amount string plus a list of HospitalizationDayExpenseItem rows; no logic.
 */
package com.torrivio.jining.databean;

import java.util.List;

public class HospitalizationDayExpense {
    public String totle_amt;
    public List<HospitalizationDayExpenseItem> list;

}
