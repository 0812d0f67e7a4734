/*
 * Holds registration booking values as public fields. Every field is a string except total, so
 * each value is supplied as text.
 */
package appframe.network.request;

public class SubscriptionRegisterParams {
    public  String hospital_name;
    public  String hospital_id;
    public  String doctor_id;
    public  String register_id;
    public  String visit_time;
    public  String patient_id;
    public  String data_from;
    /**
     * An Integer wrapper, so it stays null unless a caller sets it.
     */
    public  Integer total;
    public  String registration_type;
    public  String his_no;
    public  String source_no;
    public  String subscription_id;
    public  String id; //挂号单号，医院返回的
    public  String schedule_id; //排版id
    public  String type;//参保or自费
}
