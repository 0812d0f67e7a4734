/*
 * Holds one address as public mutable fields with no checks or behavior; every field is text
 * except is_default, which starts as false.
 */
package appframe.network.request;

public class AddressParams {
    public String id;//地址id
    public String name;//联系人
    public String phone;//电话
    public String addr;//详细地址
    public boolean is_default;//是否默认
    public String province;
    public String city;
    public String district;
    public String street;
    public String take_over;

}
