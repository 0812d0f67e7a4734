package appframe.network.request;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
     * Every key read here must be present: get returns null for a missing key and reading it
     * then throws NullPointerException. A JSON null leaves a text field null. id and street
     * are never set here and stay null.
     */
    public PharmacyOderParams(JsonObject jsonObject) {
        // Primitive values are read as their plain string value, so "\"abc\"" becomes abc and
        // quotes and escapes inside the value are kept as decoded characters.
        recipient = text(jsonObject.get("recipient"));
        tel=text(jsonObject.get("tel"));
        address=text(jsonObject.get("address"));
        province=text(jsonObject.get("province"));
        city=text(jsonObject.get("city"));
        district=text(jsonObject.get("district"));
        addressId=text(jsonObject.get("addressId"));
        // No quote stripping here: the value must be a JSON number such as 12.5, or
        // NumberFormatException is thrown.
        totalExpenses= Double.parseDouble(jsonObject.get("totalExpenses").toString());
        distributiondFee= Double.parseDouble(jsonObject.get("distributiondFee").toString());
        distributiondType=text(jsonObject.get("distributiondType"));
        outId=text(jsonObject.get("outId"));
        pharmacy_id=text(jsonObject.get("pharmacy_id"));
        // Returns null when drugList is absent and throws ClassCastException when it is not an
        // array.
        drugList=jsonObject.getAsJsonArray("drugList");
        Log.i("JsonObject",recipient+"-------"+pharmacy_id);
    }

    private static String text(JsonElement element) {
        if (element.isJsonNull()) {
            return null;
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
