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
import java.util.Locale;

/**
 * The hospital guide's endpoints: the hospital's website information, department and doctor
 * introductions, famous doctors and the smart guide (body parts, symptoms, recommended departments).
 * Tables: "hospitalWebsites" (WebsiteHospitalInfoBean rows), "departments", "doctors", "guideParts"
 * {part_id, part_name, suit_gender} and "guideSymptoms" {symptom_id, symptom_name, part_id,
 * suit_gender, department_ids}. suit_gender "1" male, "2" female, "3" both.
 */
final class GuideEndpoints {
    private static final String BOTH_GENDERS = "3";

    private final Store store;

    private GuideEndpoints(Store store) {
        this.store = store;
    }

    static void install(StubServer s, Store store) {
        GuideEndpoints e = new GuideEndpoints(store);
        s.route("hospital/qryHospitalById", true, e::qryHospitalById);
        s.route("department/qryDeptIntroduce", true, e::qryDeptIntroduce);
        s.route("doctor/qryDocIntroduce", true, e::qryDocIntroduce);
        s.route("doctor/qryDoctorsByDepartmentId", true, e::qryDoctorsByDepartmentId);
        s.route("doctor/qryFamousDoctorList", true, e::qryFamousDoctorList);
        s.route("smartGuide/getPartList", true, e::getPartList);
        s.route("smartGuide/queryOutpatientSource", true, e::queryOutpatientSource);
    }

    /** CommonParams {hospital_id} -> WebsiteHospitalInfoBean. No hospital chosen: code 0. */
    private Object qryHospitalById(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String hospitalId = Json.required(d, "hospital_id", "请选择医院");
        List<JsonObject> rows = Json.select(store.table("hospitalWebsites"), Json.eq("hospital_id", hospitalId));
        if (rows.isEmpty()) throw ApiError.plain("未查询到医院信息");
        return rows.get(0);
    }

    /** DepartmentParams {department_id} -> DepartmentDetailInfo. */
    private Object qryDeptIntroduce(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String departmentId = Json.required(d, "department_id", "科室不存在");
        List<JsonObject> rows = Json.select(store.table("departments"), Json.eq("department_id", departmentId));
        if (rows.isEmpty()) throw ApiError.plain("科室不存在");
        return rows.get(0);
    }

    /** DoctorParams {doctor_id} -> DoctorDetailInfo (its id key is spelt docror_id). */
    private Object qryDocIntroduce(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String doctorId = Json.required(d, "doctor_id", "医生不存在");
        List<JsonObject> rows = Json.select(store.table("doctors"), Json.eq("doctor_id", doctorId));
        if (rows.isEmpty()) throw ApiError.plain("医生不存在");
        JsonObject doctor = rows.get(0);
        doctor.addProperty("docror_id", doctorId);
        return doctor;
    }

    /** DepartmentParams {hospital_id, department_id, key} -> {list: [DoctorInfoBean]}: the department's doctors. */
    private Object qryDoctorsByDepartmentId(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String hospitalId = Json.required(d, "hospital_id", "请选择医院");
        String departmentId = Json.required(d, "department_id", "科室不存在");
        return Json.list(doctors(hospitalId, departmentId, Json.str(d, "key"), false));
    }

    /**
     * DepartmentParams {hospital_id, department_id (blank = all), key (blank = all)} -> {list: [DoctorInfoBean]}:
     * the hospital's famous doctors whose name or specialty contains the key.
     */
    private Object qryFamousDoctorList(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String hospitalId = Json.required(d, "hospital_id", "请选择医院");
        return Json.list(doctors(hospitalId, Json.str(d, "department_id"), Json.str(d, "key"), true));
    }

    private List<JsonObject> doctors(String hospitalId, String departmentId, String key, boolean famousOnly) {
        String k = Json.isBlank(key) ? "" : key.trim().toLowerCase(Locale.ROOT);
        return Json.select(store.table("doctors"), doc -> hospitalId.equals(Json.str(doc, "hospital_id"))
                && (Json.isBlank(departmentId) || departmentId.equals(Json.str(doc, "department_id")))
                && (!famousOnly || Boolean.TRUE.equals(Json.bool(doc, "famous")))
                && (k.isEmpty() || Json.strOr(doc, "doctor_name", "").toLowerCase(Locale.ROOT).contains(k)
                        || Json.strOr(doc, "doctor_specialty", "").toLowerCase(Locale.ROOT).contains(k)));
    }

    /** CommonParams {hospital_id, suit_gender} -> {partList: [PatientPartBean with symptomList]}, in seed order. */
    private Object getPartList(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        Json.required(d, "hospital_id", "请选择医院");
        String gender = Json.strOr(d, "suit_gender", BOTH_GENDERS);
        JsonArray parts = new JsonArray();
        for (JsonObject part : Json.select(store.table("guideParts"), row -> suits(row, gender))) {
            JsonArray symptoms = new JsonArray();
            for (JsonObject s : Json.select(store.table("guideSymptoms"), row -> suits(row, gender)
                    && Json.eq("part_id", Json.str(part, "part_id")).test(row))) {
                JsonObject symptom = new JsonObject();
                symptom.addProperty("symptom_id", Json.str(s, "symptom_id"));
                symptom.addProperty("symptom_name", Json.str(s, "symptom_name"));
                symptoms.add(symptom);
            }
            part.add("symptomList", symptoms);
            parts.add(part);
        }
        JsonObject out = new JsonObject();
        out.add("partList", parts);
        return out;
    }

    /**
     * CommonParams {hospital_id, symptom_id, suit_gender} -> {outpatientSourceList: [OutpatientSourceBean]}:
     * the hospital's departments recommended for the symptom, in the symptom's order.
     */
    private Object queryOutpatientSource(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String hospitalId = Json.required(d, "hospital_id", "请选择医院");
        String symptomId = Json.required(d, "symptom_id", "请选择症状");
        List<JsonObject> symptoms = Json.select(store.table("guideSymptoms"), Json.eq("symptom_id", symptomId));
        if (symptoms.isEmpty()) throw ApiError.plain("症状不存在");
        List<JsonObject> sources = new ArrayList<>();
        JsonArray ids = symptoms.get(0).getAsJsonArray("department_ids");
        for (JsonElement id : ids == null ? new JsonArray() : ids) {
            for (JsonObject dept : Json.select(store.table("departments"), Json.eq("department_id", id.getAsString()))) {
                if (!hospitalId.equals(Json.str(dept, "hospital_id"))) continue;
                JsonObject source = new JsonObject();
                for (String k : new String[]{"department_id", "department_name", "department_address", "hospital_id"}) {
                    source.addProperty(k, Json.str(dept, k));
                }
                sources.add(source);
            }
        }
        JsonObject out = new JsonObject();
        JsonArray arr = new JsonArray();
        sources.forEach(arr::add);
        out.add("outpatientSourceList", arr);
        return out;
    }

    private static boolean suits(JsonObject row, String gender) {
        String rowGender = Json.strOr(row, "suit_gender", BOTH_GENDERS);
        return BOTH_GENDERS.equals(gender) || Json.isBlank(gender) || BOTH_GENDERS.equals(rowGender) || gender.equals(rowGender);
    }
}
