/*
 * Stand-in test replacement of the app's backend (the eHospitalArea JSON API), for local runs and
 * tests only. It is not the production server.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One app user (login name = phone). The profile, the patients and the messages are kept as JSON
 * objects whose keys are the client's bean field names (UserInfoBean, PatientInfoBean,
 * MessageItemBean), so handlers can return copies of them directly.
 */
public final class Account {
    public final String id;
    public String userName;
    public String password;
    public final String pHospitalId;
    public final String userType;
    public String role;
    public String roleHospitalId;
    public final String createDate;
    public String lastLoginDate = "";
    public final JsonObject userInfo;
    public final List<JsonObject> patients = new ArrayList<>();
    public final List<JsonObject> messages = new ArrayList<>();
    /** Hospital cards: {patient_id, hospital_id, patient_card (the hospital card number), ...}. */
    public final List<JsonObject> cards = new ArrayList<>();

    Account(String id, String userName, String password, String pHospitalId, String userType,
            String role, String roleHospitalId, String createDate, JsonObject userInfo) {
        this.id = id;
        this.userName = userName;
        this.password = password;
        this.pHospitalId = pHospitalId;
        this.userType = userType;
        this.role = role;
        this.roleHospitalId = roleHospitalId;
        this.createDate = createDate;
        this.userInfo = userInfo;
    }

    /** Builds an account from one entry of the data file's "accounts" section. */
    static Account fromSeed(JsonObject o) {
        Account a = new Account(Json.str(o, "id"), Json.str(o, "user_name"), Json.str(o, "user_password"),
                Json.str(o, "p_hospital_id"), Json.str(o, "user_type"), Json.strOr(o, "role", ""),
                Json.strOr(o, "role_hospital_id", ""), Json.strOr(o, "createdate", ""),
                o.has("userInfo") ? o.getAsJsonObject("userInfo").deepCopy() : new JsonObject());
        addAll(o.getAsJsonArray("patients"), a.patients);
        addAll(o.getAsJsonArray("messages"), a.messages);
        addAll(o.getAsJsonArray("cards"), a.cards);
        return a;
    }

    private static void addAll(JsonArray from, List<JsonObject> to) {
        if (from == null) return;
        for (JsonElement e : from) to.add(e.getAsJsonObject().deepCopy());
    }

    /** The patient with this id, or null. */
    public JsonObject patient(String patientId) {
        for (JsonObject p : patients) if (patientId != null && patientId.equals(Json.str(p, "patient_id"))) return p;
        return null;
    }

    /** The patient's card for the hospital, or null. */
    public JsonObject card(String patientId, String hospitalId) {
        for (JsonObject c : cards) {
            if (Json.eq("patient_id", patientId).test(c) && Json.eq("hospital_id", hospitalId).test(c)) return c;
        }
        return null;
    }

    /** The message with this id, or null. */
    public JsonObject message(String messId) {
        for (JsonObject m : messages) if (messId != null && messId.equals(Json.str(m, "mess_id"))) return m;
        return null;
    }
}
