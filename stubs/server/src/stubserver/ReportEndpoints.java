/*
 * Stand-in test replacement of the app's backend (the eHospitalArea JSON API), for local runs and
 * tests only. It is not the production server.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * Examination reports, from the seed's "reports" table: one row per report {report_id, hospital_id,
 * patient_id, report_scope ("1" outpatient, "2" inpatient, "3" physical exam), serial_number (the
 * admission's serial number, inpatient only), report_name, report_type ("2" = text report), status
 * ("0" under review, "1" viewable), report_date, inspect_date, inspect_name, and either
 * report_result / report_message or itemList [{inspect_content, inspect_result, reference, resultLev}]}.
 * The patient's name, gender and age come from the patient.
 */
final class ReportEndpoints {
    private final Store store;

    private ReportEndpoints(Store store) {
        this.store = store;
    }

    static void install(StubServer s, Store store) {
        ReportEndpoints e = new ReportEndpoints(store);
        s.route("report/reportList", true, e::reportList);
        s.route("report/reportDetail", true, e::reportDetail);
    }

    /**
     * CommonReportParams {hospital_id, patient_id, patient_card (inpatient serial number), report_scope}
     * -> {list: [ReportBean]}, newest first. Codes 5/6/7 when the patient lacks the card the hospital needs.
     */
    private Object reportList(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String hospitalId = Json.required(d, "hospital_id", "请选择医院");
        JsonObject patient = checkedPatient(d, a, hospitalId);
        String scope = Json.required(d, "report_scope", "请选择报告类型");
        String serial = Json.str(d, "patient_card");
        if ("2".equals(scope) && Json.isBlank(serial)) throw ApiError.plain("请输入住院号");
        List<JsonObject> rows = Json.select(store.table("reports"), r ->
                Json.eq("hospital_id", hospitalId).test(r)
                        && Json.eq("patient_id", Json.str(patient, "patient_id")).test(r)
                        && scope.equals(Json.str(r, "report_scope"))
                        && (!"2".equals(scope) || serial.trim().equals(Json.str(r, "serial_number"))));
        rows.sort(Comparator.comparing((JsonObject r) -> Json.strOr(r, "report_date", "")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject bean = new JsonObject();
            for (String k : new String[]{"report_id", "report_name", "report_type", "report_scope", "status", "report_date"}) {
                bean.addProperty(k, Json.strOr(r, k, ""));
            }
            addPerson(bean, patient, Json.strOr(r, "report_date", ""));
            list.add(bean);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /**
     * CommonReportParams {hospital_id, patient_id, report_type, report_id} -> ReportDetailBean: the
     * conclusion (report_result, report_message) for report_type "2", else itemList. Codes 5/6/7 as
     * above; a report under review is refused.
     */
    private Object reportDetail(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String hospitalId = Json.required(d, "hospital_id", "请选择医院");
        JsonObject patient = checkedPatient(d, a, hospitalId);
        String reportId = Json.required(d, "report_id", "报告不存在");
        JsonObject r = null;
        for (JsonObject row : store.table("reports")) {
            if (Json.eq("report_id", reportId).test(row) && Json.eq("hospital_id", hospitalId).test(row)
                    && Json.eq("patient_id", Json.str(patient, "patient_id")).test(row)) r = row;
        }
        if (r == null) throw ApiError.plain("报告不存在");
        if (!"1".equals(Json.str(r, "status"))) throw ApiError.plain("报告审核中，暂不能查看");
        JsonObject out = new JsonObject();
        for (String k : new String[]{"report_name", "inspect_name", "report_date", "inspect_date"}) {
            out.addProperty(k, Json.strOr(r, k, ""));
        }
        addPerson(out, patient, Json.strOr(r, "report_date", ""));
        if ("2".equals(Json.str(r, "report_type"))) {
            out.addProperty("report_result", Json.strOr(r, "report_result", ""));
            out.addProperty("report_message", Json.strOr(r, "report_message", ""));
        } else {
            out.add("itemList", r.has("itemList") ? r.getAsJsonArray("itemList").deepCopy() : new JsonArray());
        }
        return out;
    }

    /** The user's patient of the request, after the hospital's card check (codes 5/6/7). */
    private JsonObject checkedPatient(JsonObject d, Account a, String hospitalId) throws ApiError {
        String patientId = Json.required(d, "patient_id", "请先选择就诊人");
        Store.requireCard(a, patientId, hospitalId, store.hospital(hospitalId));
        return a.patient(patientId);
    }

    /** real_name, gender (男/女) and age in whole years at the report date, from the patient. */
    private static void addPerson(JsonObject out, JsonObject patient, String reportDate) {
        out.addProperty("real_name", Json.strOr(patient, "real_name", ""));
        String g = Json.strOr(patient, "gender", "");
        out.addProperty("gender", g.equals("M") ? "男" : g.equals("F") ? "女" : "");
        String birthday = Json.strOr(patient, "birthday", "");
        String age = "";
        if (birthday.length() >= 10 && reportDate.length() >= 10) {
            int years = Integer.parseInt(reportDate.substring(0, 4)) - Integer.parseInt(birthday.substring(0, 4));
            if (reportDate.substring(5, 10).compareTo(birthday.substring(5, 10)) < 0) years--;
            age = years + "岁";
        }
        out.addProperty("age", age);
    }
}
