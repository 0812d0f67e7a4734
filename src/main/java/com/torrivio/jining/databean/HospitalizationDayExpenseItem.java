/*
 * One row with amount, count, fee type and price, all held as Strings.
 */
package com.torrivio.jining.databean;

public class HospitalizationDayExpenseItem {
    public String amount;
    public String count;
    public String fee_type;
    public String price;
}
