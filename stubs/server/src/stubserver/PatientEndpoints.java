/*
 * Stand-in test replacement of the app's backend (the eHospitalArea JSON API), for local runs and
 * tests only. It is not the production server.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The patients-and-cards endpoints besides patient/patientList, updatePatient and
 * updateDefaultPatient (those live in {@link Endpoints}). Hospital cards are the account's
 * {@link Account#cards}; a card's patient_card is the hospital card number.
 */
final class PatientEndpoints {
    private final Store store;

    private PatientEndpoints(Store store) {
        this.store = store;
    }

    static void install(StubServer s, Store store) {
        PatientEndpoints e = new PatientEndpoints(store);
        s.route("patient/delPatient", true, e::delPatient);
        s.route("patient/qryPatientCardList", true, e::qryPatientCardList);
        s.route("patient/addPatientCard", true, e::addPatientCard);
        s.route("patient/deletePatientCard", true, e::deletePatientCard);
        s.route("hospital/qryNotSupportedMedCardHospitalList", true, e::qryNotSupportedMedCardHospitalList);
    }

    /**
     * CommonUserActionParams {patient_id} -> {}. Removes the patient and its hospital cards; when the
     * default patient goes, the user's first remaining patient becomes the default.
     */
    private Object delPatient(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        JsonObject p = patient(d, a);
        String patientId = Json.str(p, "patient_id");
        a.patients.remove(p);
        a.cards.removeIf(Json.eq("patient_id", patientId));
        if (Boolean.TRUE.equals(Json.bool(p, "is_default")) && !a.patients.isEmpty()) {
            a.patients.get(0).addProperty("is_default", true);
        }
        return new JsonObject();
    }

    /** CommonUserActionParams {patient_id} -> {list: [PatientCardInfoBean]} with the hospital's name and logo. */
    private Object qryPatientCardList(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String patientId = Json.str(patient(d, a), "patient_id");
        List<JsonObject> cards = Json.select(a.cards, Json.eq("patient_id", patientId));
        for (JsonObject card : cards) {
            JsonObject h = store.hospital(Json.str(card, "hospital_id"));
            card.addProperty("hospital_name", h == null ? "" : Json.strOr(h, "hospital_name", ""));
            card.addProperty("hospital_logo", h == null ? "" : Json.strOr(h, "logo", ""));
        }
        JsonObject out = new JsonObject();
        JsonArray arr = new JsonArray();
        cards.forEach(arr::add);
        out.add("list", arr);
        return out;
    }

    /**
     * CommonUserActionParams {patient_id, hospital_id, patient_card (hospital card no.)} -> {}.
     * One card per patient and hospital.
     */
    private Object addPatientCard(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String patientId = Json.str(patient(d, a), "patient_id");
        String hospitalId = Json.required(d, "hospital_id", "请先选择医院");
        String cardNo = Json.required(d, "patient_card", "请输入就诊卡号");
        if (store.hospital(hospitalId) == null) throw ApiError.plain("医院不存在");
        if (a.card(patientId, hospitalId) != null) throw ApiError.plain("该就诊人已绑定该医院的就诊卡");
        JsonObject card = new JsonObject();
        card.addProperty("patient_id", patientId);
        card.addProperty("hospital_id", hospitalId);
        card.addProperty("patient_card", cardNo);
        card.addProperty("create_date", Store.now());
        a.cards.add(card);
        return new JsonObject();
    }

    /** CommonUserActionParams {patient_id, hospital_id, patient_card} -> {}; removes that binding. */
    private Object deletePatientCard(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String patientId = Json.str(patient(d, a), "patient_id");
        JsonObject card = a.card(patientId, Json.str(d, "hospital_id"));
        if (card == null || !Json.strOr(card, "patient_card", "").equals(Json.strOr(d, "patient_card", ""))) {
            throw ApiError.plain("就诊卡不存在");
        }
        a.cards.remove(card);
        return new JsonObject();
    }

    /**
     * QueryHospitalListParams {p_hospital_id, hospital_name (substring), county} -> {list: [HospitalInfoBean]}:
     * the hospitals whose own card is bound by hand, i.e. every hospital whose "card_rule" is not
     * "social" (a social-card-only hospital issues no card of its own).
     */
    private Object qryNotSupportedMedCardHospitalList(JsonObject d, Account a, StubServer.Call c) {
        String tenant = Json.str(d, "p_hospital_id");
        String name = Json.str(d, "hospital_name");
        String county = Json.str(d, "county");
        List<JsonObject> rows = Json.select(store.hospitals, h ->
                !"social".equals(Json.str(h, "card_rule"))
                        && (Json.isBlank(tenant) || tenant.equals(Json.str(h, "p_hospital_id")))
                        && (Json.isBlank(name) || Json.strOr(h, "hospital_name", "").contains(name.trim()))
                        && (Json.isBlank(county) || county.equals(Json.str(h, "county"))));
        JsonObject out = new JsonObject();
        JsonArray arr = new JsonArray();
        rows.forEach(arr::add);
        out.add("list", arr);
        return out;
    }

    /** The user's patient named by the request's patient_id, or a code "0" error. */
    private static JsonObject patient(JsonObject d, Account a) throws ApiError {
        JsonObject p = a.patient(Json.required(d, "patient_id", "就诊人不存在"));
        if (p == null) throw ApiError.plain("就诊人不存在");
        return p;
    }
}
