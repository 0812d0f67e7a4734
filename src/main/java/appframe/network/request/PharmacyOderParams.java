package appframe.network.request;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.Serializable;

public class PharmacyOderParams implements Serializable{
    public String recipient;
    public String tel;
    public String address;
    public String id;
    public String province;
    public String city;
    public String district;
    public String street;
    public double totalExpenses;
    public double distributiondFee;
    public String distributiondType;
    public String addressId;
    public String pharmacy_id;
    public JsonArray drugList;
    public String outId;


    /**
     * Every key read here must be present: get returns null for a missing key and the toString
     * call then throws NullPointerException. A JSON null becomes the text "null". id and street
     * are never set here and stay null.
     */
    public PharmacyOderParams(JsonObject jsonObject) {
        // toString gives the JSON text, so "\"abc\"" becomes "abc"; quotes inside the value are
        // stripped too.
        recipient = jsonObject.get("recipient").toString().replace("\"", "");
        tel=jsonObject.get("tel").toString().replace("\"", "");
        address=jsonObject.get("address").toString().replace("\"", "");
        province=jsonObject.get("province").toString().replace("\"", "");
        city=jsonObject.get("city").toString().replace("\"", "");
        district=jsonObject.get("district").toString().replace("\"", "");
        addressId=jsonObject.get("addressId").toString().replace("\"", "");
        // No quote stripping here: the value must be a JSON number such as 12.5, or
        // NumberFormatException is thrown.
        totalExpenses= Double.parseDouble(jsonObject.get("totalExpenses").toString());
        distributiondFee= Double.parseDouble(jsonObject.get("distributiondFee").toString());
        distributiondType=jsonObject.get("distributiondType").toString().replace("\"", "");
        outId=jsonObject.get("outId").toString().replace("\"", "");
        pharmacy_id=jsonObject.get("pharmacy_id").toString().replace("\"", "");
        // Returns null when drugList is absent and throws ClassCastException when it is not an
        // array.
        drugList=jsonObject.getAsJsonArray("drugList");
        Log.i("JsonObject",recipient+"-------"+pharmacy_id);
    }
}
