/*
 * Holds message query values as four public string fields.
 */
package appframe.network.request;

public class MessageParams {
    public  String p_hospital_id;
    public String hospital_id;
    public String message_type;
    public String message_code;
}
