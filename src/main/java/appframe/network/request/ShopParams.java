/*
 * Holds shop address values as public string fields; the default flag is text here, not a boolean.
 */
package appframe.network.request;

public class ShopParams {
   public String  isDefault;
    public String  addressId;
    public String address;
    public String city;
    public String province;
    public String tel;
    public String recipient;
    public String district;
}
