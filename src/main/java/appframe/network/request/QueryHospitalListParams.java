package appframe.network.request;

public class QueryHospitalListParams {
    public String p_hospital_id;
    public String hospital_name;
    public String county;
    public String app_version;
    public String city_code;
}
