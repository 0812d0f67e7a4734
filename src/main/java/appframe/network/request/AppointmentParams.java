/*
 * Groups the values for an appointment query as public string fields. Dates, times and the start
 * and end values are passed as text, so the caller chooses their format.
 */
package appframe.network.request;

public class AppointmentParams {

    public String type;
    public String doctor_code;
    public String resource_id;
    public String search_condition;
    public String doctor_id;
    public String department_id;
    public String hospital_id;
    public String hospital_area_id;
    public String clinic_date;
    public String clinic_time;
    public String start;
    public String end;
    public String subType;
}
