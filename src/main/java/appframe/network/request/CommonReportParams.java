/*
 * Holds the values for a report query as public string fields, with no defaults or checks.
 */
package appframe.network.request;

public class CommonReportParams {
    public String hospital_id;
    public String query_type;
    public String report_type;
    public String report_name;
    public String report_id;
    public String real_name;
    public String patient_id;
    public String patient_card;
    public String report_scope;

}
