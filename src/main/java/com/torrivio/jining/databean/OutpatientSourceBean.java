/*
 * Logic-free record of department and source fields for a clinic date; the source counts are
 * Strings, not numbers.
 */
package com.torrivio.jining.databean;

public class OutpatientSourceBean {

    public String department_id;
    public String department_name;
    public String department_address;
    public String has_source;
    public String left_source;
    public String source;
    public String clinic_date;
    public String log;
    public String hospital_id;
}
