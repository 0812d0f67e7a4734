/*
 * Holds patient binding and upload values as public fields, mostly strings.
 */
package appframe.network.request;

public class CommonUserActionParams {
    public  String serial_number;
    public  String real_name;
    public  String id_card;
    public  String relationship;
    public  String patient_card;
    public  String bind_channel;
    public  String patient_id;
    public String hospital_id;
    /**
     * A Boolean wrapper, so it stays null unless set, unlike a primitive boolean flag.
     */
    public Boolean is_default;
    public String phone;
    public String fileExtName;
    public String fileContent;

}
