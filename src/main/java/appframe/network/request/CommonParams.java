/*
 * Carries many unrelated request values as public string fields. A caller fills only the ones a
 * given request needs and leaves the rest null.
 */
package appframe.network.request;

public class CommonParams {
    public  String p_hospital_id;
    public  String id;
    public  String date;
    public  String user_name;
    public  String user_password;
    public  String pwd_old;
    public  String pwd_digest;
    public  String hospital_id;
    public  String hospital_area_id;
    public  String symptom_id;
    public  String registerId;
    public  String info_type;
    public  String mess_id;
    public  String mess_type;
    public  String suit_gender;
    public  String user_type;
    public  String category_id;
    /**
     * Separate from hospital_id: setting one leaves the other untouched, so each request must fill
     * the spelling it uses.
     */
    public String hospitalId;
    public String type;
    public String is_group;
    public String valid_code;
    public String contents;
}
