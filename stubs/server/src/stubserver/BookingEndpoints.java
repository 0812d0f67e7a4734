/*
 * Stand-in test replacement of the app's backend (the eHospitalArea JSON API), for local runs and
 * tests only. It is not the production server.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The booking endpoints: schedules and their slots, appointments (type "1") and registrations
 * (type "2") in the table "registrations", their cancel, the records list, and the visit appraisal.
 * <p>
 * Slots ("bookingSlots") are made on load from the seed's "bookingScheduleRules": each rule gives a
 * hospital, department, doctor ("" for the department's general clinic), half day, fee, count and
 * the day offsets (0 = the day the server starts) it runs on, and optionally its visit times.
 * Seeded "registrations" rows may carry "day_offset" instead of a clinic_date.
 */
final class BookingEndpoints {
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private static final String REGISTER_PLACE = "门诊楼一层挂号收费处";

    private final Store store;

    private BookingEndpoints(Store store) {
        this.store = store;
    }

    static void install(StubServer s, Store store) {
        BookingEndpoints e = new BookingEndpoints(store);
        e.makeSlots();
        s.route("schedule/qryByClinicDate", true, e::qryByClinicDate);
        s.route("schedule/qrySchedule", true, e::qrySchedule);
        s.route("schedule/qryVisitTime", true, e::qryVisitTime);
        s.route("subscription/addSubscription", true, e::addSubscription);
        s.route("register/addRegister", true, e::addRegister);
        s.route("register/queryRegSubDetailById", true, e::queryRegSubDetail);
        s.route("register/queryRegisterByCusId", true, e::queryRegisterList);
        s.route("subscription/cancelSubscription", true, e::cancelSubscription);
        s.route("register/cancelRegister", true, e::cancelRegister);
        s.route("appraise/getAppraiseTemplate", true, e::getAppraiseTemplate);
        s.route("appraise/addAppraise", true, e::addAppraise);
    }

    private void makeSlots() {
        LocalDate today = LocalDate.now();
        List<JsonObject> slots = store.table("bookingSlots");
        for (JsonObject rule : store.table("bookingScheduleRules")) {
            for (JsonElement day : rule.getAsJsonArray("days")) {
                String date = today.plusDays(day.getAsInt()).toString();
                JsonObject slot = rule.deepCopy();
                slot.remove("days");
                slot.addProperty("schedule_id", Json.str(rule, "rule_id") + "-" + date);
                slot.addProperty("resource_id", Json.str(rule, "rule_id") + "-" + date);
                slot.addProperty("clinic_date", date);
                slot.add("taken", new JsonArray());
                slots.add(slot);
            }
        }
        for (JsonObject r : store.table("registrations")) {
            String offset = Json.str(r, "day_offset");
            if (offset == null) continue;
            LocalDate date = today.plusDays(Integer.parseInt(offset));
            r.remove("day_offset");
            r.addProperty("clinic_date", date.toString());
            r.addProperty("clinic_week", WEEK[date.getDayOfWeek().getValue() - 1]);
        }
    }

    // ----- schedules -----

    /**
     * pageNumber + AppointmentParams {hospital_id, hospital_area_id, department_id (null: all of the
     * hospital), start, end, search_condition (doctor name)} -> DepartmentScheduleInfoBean: the
     * department, its general clinic's days (scheduleSourceList, has_num "1"/"0") and the doctors
     * that have slots in the period, each with its days.
     */
    private Object qryByClinicDate(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String hospitalId = Json.required(d, "hospital_id", "请选择医院");
        String departmentId = Json.str(d, "department_id");
        String areaId = Json.str(d, "hospital_area_id");
        String start = Json.strOr(d, "start", "");
        String end = Json.strOr(d, "end", "");
        String key = Json.strOr(d, "search_condition", "").trim();
        JsonObject out = new JsonObject();
        if (!Json.isBlank(departmentId)) {
            JsonObject dept = department(departmentId);
            if (dept == null) throw ApiError.plain("科室不存在");
            for (String k : new String[]{"department_id", "department_name", "department_address", "department_feature",
                    "department_summary", "department_logo"}) {
                out.addProperty(k, Json.strOr(dept, k, ""));
            }
        }
        List<JsonObject> slots = new ArrayList<>();
        for (JsonObject s : store.table("bookingSlots")) {
            String date = Json.str(s, "clinic_date");
            JsonObject dept = department(Json.str(s, "department_id"));
            if (hospitalId.equals(Json.str(s, "hospital_id")) && date.compareTo(start) >= 0 && date.compareTo(end) <= 0
                    && (Json.isBlank(departmentId) || departmentId.equals(Json.str(s, "department_id")))
                    && (Json.isBlank(areaId) || areaId.equals(Json.str(dept, "hospital_area_id")))) {
                slots.add(s);
            }
        }
        out.add("scheduleSourceList", days(slots, ""));
        JsonArray doctors = new JsonArray();
        for (JsonObject doc : store.table("doctors")) {
            String doctorId = Json.str(doc, "doctor_id");
            if (!key.isEmpty() && !Json.strOr(doc, "doctor_name", "").contains(key)) continue;
            JsonArray days = days(slots, doctorId);
            if (days.size() == 0) continue;
            JsonObject row = doc.deepCopy();
            row.addProperty("department_address", Json.strOr(department(Json.str(doc, "department_id")), "department_address", ""));
            row.add("scheduleSourceList", days);
            doctors.add(row);
        }
        out.add("doctorList", doctors);
        return out;
    }

    /** The days on which the doctor (or "" = the general clinic) has slots, in date order. */
    private static JsonArray days(List<JsonObject> slots, String doctorId) {
        Map<String, Boolean> byDay = new LinkedHashMap<>();
        slots.stream().filter(Json.eq("doctor_id", doctorId)).sorted(Comparator.comparing(s -> Json.str(s, "clinic_date")))
                .forEach(s -> byDay.merge(Json.str(s, "clinic_date"), remaining(s) > 0, Boolean::logicalOr));
        JsonArray out = new JsonArray();
        byDay.forEach((date, free) -> {
            JsonObject day = new JsonObject();
            day.addProperty("clinic_date", date);
            day.addProperty("has_num", free ? "1" : "0");
            out.add(day);
        });
        return out;
    }

    /**
     * pageNumber + AppointmentParams {hospital_id, department_id, doctor_id, clinic_date, type} ->
     * type "3": {doctorList: [{doctor_id, isQryVisitTime, specialScheduleList}]}; otherwise the general
     * clinic: {isQryVisitTime, generalScheduleList: [{schedule_name, scheduleList}]}.
     */
    private Object qrySchedule(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String hospitalId = Json.required(d, "hospital_id", "请选择医院");
        String departmentId = Json.required(d, "department_id", "科室不存在");
        String date = Json.required(d, "clinic_date", "请选择日期");
        boolean doctor = "3".equals(Json.str(d, "type"));
        String doctorId = doctor ? Json.required(d, "doctor_id", "医生不存在") : "";
        List<JsonObject> slots = new ArrayList<>();
        for (JsonObject s : store.table("bookingSlots")) {
            if (hospitalId.equals(Json.str(s, "hospital_id")) && departmentId.equals(Json.str(s, "department_id"))
                    && date.equals(Json.str(s, "clinic_date")) && doctorId.equals(Json.str(s, "doctor_id"))) {
                slots.add(s);
            }
        }
        boolean visitTimes = slots.stream().anyMatch(s -> s.has("visit_times"));
        JsonObject out = new JsonObject();
        out.addProperty("department_id", departmentId);
        if (doctor) {
            JsonArray doctors = new JsonArray();
            if (!slots.isEmpty()) {
                JsonObject row = new JsonObject();
                row.addProperty("doctor_id", doctorId);
                row.addProperty("isQryVisitTime", visitTimes);
                JsonArray list = new JsonArray();
                slots.forEach(s -> list.add(slotView(s)));
                row.add("specialScheduleList", list);
                doctors.add(row);
            }
            out.add("doctorList", doctors);
        } else {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            slots.forEach(s -> groups.computeIfAbsent(Json.str(s, "schedule_name"), k -> new JsonArray()).add(slotView(s)));
            JsonArray list = new JsonArray();
            groups.forEach((name, rows) -> {
                JsonObject g = new JsonObject();
                g.addProperty("schedule_name", name);
                g.add("scheduleList", rows);
                list.add(g);
            });
            out.addProperty("isQryVisitTime", visitTimes);
            out.add("generalScheduleList", list);
        }
        return out;
    }

    private static JsonObject slotView(JsonObject s) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"schedule_id", "resource_id", "clinic_time", "clinic_time_quantum", "money", "doctor_id"}) {
            v.addProperty(k, Json.strOr(s, k, ""));
        }
        v.addProperty("clinic_distribution_no", String.valueOf(remaining(s)));
        return v;
    }

    /** AppointmentParams {hospital_id, clinic_date, clinic_time, resource_id, ...} -> {list: [VisitTimeBean]} still free. */
    private Object qryVisitTime(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        JsonObject slot = slot(Json.required(d, "resource_id", "排班不存在"));
        JsonArray out = new JsonArray();
        JsonArray times = slot.getAsJsonArray("visit_times");
        for (int i = 0; times != null && i < times.size(); i++) {
            String no = String.valueOf(i + 1);
            if (slot.getAsJsonArray("taken").contains(new JsonPrimitive(no))) continue;
            JsonObject t = new JsonObject();
            t.addProperty("clinic_date", Json.str(slot, "clinic_date"));
            t.addProperty("clinic_time", Json.str(slot, "clinic_time"));
            t.addProperty("visit_time", times.get(i).getAsString());
            t.addProperty("source_no", no);
            t.addProperty("hava_no", String.valueOf(remaining(slot)));
            out.add(t);
        }
        JsonObject list = new JsonObject();
        list.add("list", out);
        return list;
    }

    // ----- booking -----

    /**
     * SubscriptionRegisterParams {hospital_id, patient_id, schedule_id, registration_type, visit_time,
     * source_no} -> the new appointment (type "1", status "0"). Codes 5/6/7 without the card the
     * hospital asks for; 1 (kept) or 2 (to pay), message = its id, if the patient has one in the
     * department on that day.
     */
    private Object addSubscription(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String hospitalId = Json.required(d, "hospital_id", "请选择医院");
        String patientId = Json.required(d, "patient_id", "请选择就诊人");
        JsonObject slot = slot(Json.required(d, "schedule_id", "排班不存在"));
        Store.requireCard(a, patientId, hospitalId, store.hospital(hospitalId));
        JsonObject old = existing(a, "1", patientId, slot);
        if (old != null) throw new ApiError("7".equals(Json.str(old, "status")) ? "2" : "1", Json.str(old, "id"));
        JsonObject r = book(a, "1", patientId, slot, d);
        r.addProperty("subscription_id", Json.str(r, "id"));
        r.addProperty("status", "0");
        return r.deepCopy();
    }

    /**
     * SubscriptionRegisterParams {hospital_id, patient_id, schedule_id, subscription_id (an
     * appointment turned into a registration), visit_time, source_no} -> the new registration (type
     * "2", status "1": its fee is to be paid). Codes as addSubscription, with 3 (paid) / 4 (to pay).
     */
    private Object addRegister(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String hospitalId = Json.required(d, "hospital_id", "请选择医院");
        String patientId = Json.required(d, "patient_id", "请选择就诊人");
        String subscriptionId = Json.str(d, "subscription_id");
        JsonObject sub = null;
        if (!Json.isBlank(subscriptionId)) {
            sub = record(a, "1", subscriptionId);
            if (!"0".equals(Json.str(sub, "status")) && !"7".equals(Json.str(sub, "status"))) throw ApiError.plain("该预约不能取号");
        }
        JsonObject slot = slot(sub != null ? Json.str(sub, "schedule_id") : Json.required(d, "schedule_id", "排班不存在"));
        Store.requireCard(a, patientId, hospitalId, store.hospital(hospitalId));
        JsonObject old = existing(a, "2", patientId, slot);
        if (old != null) throw new ApiError("1".equals(Json.str(old, "status")) ? "4" : "3", Json.str(old, "id"));
        JsonObject r;
        if (sub != null) { // the appointment's place is kept: no second count
            r = sub.deepCopy();
            r.addProperty("id", Store.newId("reg"));
            r.addProperty("type", "2");
            r.addProperty("subscription_id", subscriptionId);
            r.addProperty("create_date", Store.now());
            r.addProperty("update_date", Store.now());
            sub.addProperty("status", "2");
            sub.addProperty("update_date", Store.now());
            store.table("registrations").add(r);
        } else {
            r = book(a, "2", patientId, slot, d);
        }
        r.addProperty("register_id", Json.str(r, "id"));
        r.addProperty("status", "1");
        return r.deepCopy();
    }

    private JsonObject book(Account a, String type, String patientId, JsonObject slot, JsonObject d) throws ApiError {
        if (remaining(slot) <= 0) throw ApiError.plain("该时段号源已满，请选择其他时段");
        String sourceNo = Json.str(d, "source_no");
        JsonArray taken = slot.getAsJsonArray("taken");
        if (!Json.isBlank(sourceNo)) {
            if (taken.contains(new JsonPrimitive(sourceNo))) throw ApiError.plain("该就诊时间已被预约，请重新选择");
            taken.add(sourceNo);
        }
        slot.addProperty("clinic_distribution_no", remaining(slot) - 1);
        JsonObject patient = a.patient(patientId);
        JsonObject dept = department(Json.str(slot, "department_id"));
        JsonObject doctor = null;
        for (JsonObject doc : store.table("doctors")) if (Json.eq("doctor_id", Json.str(slot, "doctor_id")).test(doc)) doctor = doc;
        String hospitalId = Json.str(slot, "hospital_id");
        JsonObject card = a.card(patientId, hospitalId);
        LocalDate date = LocalDate.parse(Json.str(slot, "clinic_date"));
        JsonObject r = new JsonObject();
        r.addProperty("id", Store.newId("reg"));
        r.addProperty("type", type);
        r.addProperty("user_id", a.id);
        r.addProperty("patient_id", patientId);
        r.addProperty("real_name", Json.str(patient, "real_name"));
        r.addProperty("id_card", Json.str(patient, "id_card"));
        r.addProperty("tel", Json.str(patient, "phone"));
        r.addProperty("patient_card", card != null ? Json.str(card, "patient_card") : Json.strOr(patient, "patient_card", ""));
        r.addProperty("hospital_id", hospitalId);
        r.addProperty("hospital_name", Json.strOr(store.hospital(hospitalId), "hospital_name", ""));
        r.addProperty("hospital_area_id", Json.str(dept, "hospital_area_id"));
        r.addProperty("area_name", areaName(Json.str(dept, "hospital_area_id")));
        r.addProperty("department_id", Json.str(dept, "department_id"));
        r.addProperty("department_name", Json.str(dept, "department_name"));
        r.addProperty("department_address", Json.str(dept, "department_address"));
        r.addProperty("department_logo", Json.strOr(dept, "department_logo", ""));
        r.addProperty("doctor_id", doctor == null ? "" : Json.str(doctor, "doctor_id"));
        r.addProperty("doctor_code", doctor == null ? "" : Json.str(doctor, "doctor_code"));
        r.addProperty("doctor_name", doctor == null ? "" : Json.str(doctor, "doctor_name"));
        r.addProperty("photo", doctor == null ? "" : Json.strOr(doctor, "photo", ""));
        r.addProperty("registration_type", doctor == null ? "clinic_general" : "clinic_specialist");
        r.addProperty("clinic_type", doctor == null ? "普通门诊" : "专家门诊");
        r.addProperty("schedule_id", Json.str(slot, "schedule_id"));
        r.addProperty("clinic_date", date.toString());
        r.addProperty("clinic_week", WEEK[date.getDayOfWeek().getValue() - 1]);
        r.addProperty("clinic_time", Json.str(slot, "clinic_time"));
        r.addProperty("clinic_time_quantum", Json.str(slot, "clinic_time_quantum"));
        r.addProperty("visit_time", Json.strOr(d, "visit_time", ""));
        r.addProperty("source_no", Json.strOr(d, "source_no", ""));
        r.addProperty("registration_address", REGISTER_PLACE);
        r.addProperty("sub_diagnostic_fee", Json.str(slot, "money"));
        r.addProperty("data_from", Json.strOr(d, "data_from", "2"));
        r.addProperty("create_date", Store.now());
        r.addProperty("update_date", Store.now());
        store.table("registrations").add(r);
        return r;
    }

    /** The patient's live record of this type in the slot's department on the slot's day, or null. */
    private JsonObject existing(Account a, String type, String patientId, JsonObject slot) {
        for (JsonObject r : store.table("registrations")) {
            String status = Json.strOr(r, "status", "");
            boolean live = "1".equals(type) ? status.equals("0") || status.equals("7") : status.equals("1") || status.equals("2");
            if (live && Json.eq("user_id", a.id).test(r) && Json.eq("type", type).test(r) && Json.eq("patient_id", patientId).test(r)
                    && Json.eq("department_id", Json.str(slot, "department_id")).test(r)
                    && Json.eq("clinic_date", Json.str(slot, "clinic_date")).test(r)) {
                return r;
            }
        }
        return null;
    }

    /** SubscriptionRegisterParams {type, id (record id, register_id or subscription_id)} -> the record. */
    private Object queryRegSubDetail(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        return record(a, Json.str(d, "type"), Json.required(d, "id", "记录不存在")).deepCopy();
    }

    /** SubscriptionRegisterParams {hospital_id, subscription_id} -> the appointment, cancelled (status "3"). */
    private Object cancelSubscription(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        JsonObject r = record(a, "1", Json.required(d, "subscription_id", "记录不存在"));
        String status = Json.str(r, "status");
        if (!"0".equals(status) && !"7".equals(status)) throw ApiError.plain("该预约不能取消");
        return cancel(r);
    }

    /** SubscriptionRegisterParams {hospital_id, register_id} -> the registration, cancelled (status "3"). */
    private Object cancelRegister(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        JsonObject r = record(a, "2", Json.required(d, "register_id", "记录不存在"));
        String status = Json.str(r, "status");
        if (!"1".equals(status) && !"2".equals(status)) throw ApiError.plain("该挂号不能取消");
        return cancel(r);
    }

    private Object cancel(JsonObject r) {
        r.addProperty("status", "3");
        r.addProperty("cancel_time", Store.now());
        r.addProperty("update_date", Store.now());
        JsonObject slot = null;
        for (JsonObject s : store.table("bookingSlots")) if (Json.eq("schedule_id", Json.str(r, "schedule_id")).test(s)) slot = s;
        if (slot != null) {
            slot.addProperty("clinic_distribution_no", remaining(slot) + 1);
            slot.getAsJsonArray("taken").remove(new JsonPrimitive(Json.strOr(r, "source_no", "")));
        }
        for (JsonObject o : store.table("orders")) {
            if (Json.eq("biz_id", Json.str(r, "id")).test(o) && "1".equals(Json.str(o, "order_status"))) o.addProperty("order_status", "3");
        }
        return r.deepCopy();
    }

    /**
     * SubscriptionRegisterParams {hospital_id, hospital_name (part of it), patient_id, total (at most
     * this many)} -> {list: [SubscriptionRegisterInfoBean]} of the user, newest first.
     */
    private Object queryRegisterList(JsonObject d, Account a, StubServer.Call c) {
        String hospitalId = Json.str(d, "hospital_id");
        String hospitalName = Json.str(d, "hospital_name");
        String patientId = Json.str(d, "patient_id");
        List<JsonObject> rows = Json.select(store.table("registrations"), r -> Json.eq("user_id", a.id).test(r)
                && (Json.isBlank(patientId) || patientId.equals(Json.str(r, "patient_id")))
                && (Json.isBlank(hospitalId) || hospitalId.equals(Json.str(r, "hospital_id")))
                && (Json.isBlank(hospitalName) || Json.strOr(r, "hospital_name", "").contains(hospitalName)));
        Collections.reverse(rows); // made in the same second: the later one first
        rows.sort(Comparator.comparing((JsonObject r) -> Json.strOr(r, "create_date", "")).reversed());
        String total = Json.str(d, "total");
        if (!Json.isBlank(total)) rows = rows.subList(0, Math.min(rows.size(), Integer.parseInt(total)));
        JsonObject out = new JsonObject();
        JsonArray arr = new JsonArray();
        rows.forEach(arr::add);
        out.add("list", arr);
        return out;
    }

    // ----- appraisal -----

    /** CommonParams {registerId, hospitalId} -> AppraiseDataBean {realName, idcard, patientCard, noCard, templateList}. */
    private Object getAppraiseTemplate(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        JsonObject r = record(a, "2", Json.required(d, "registerId", "记录不存在"));
        String hospitalId = Json.strOr(d, "hospitalId", Json.str(r, "hospital_id"));
        JsonObject out = new JsonObject();
        out.addProperty("realName", Json.str(r, "real_name"));
        out.addProperty("idcard", Json.str(r, "id_card"));
        out.addProperty("patientCard", Json.strOr(r, "patient_card", ""));
        out.addProperty("noCard", Json.isBlank(Json.str(r, "patient_card")));
        JsonArray list = new JsonArray();
        for (JsonObject t : store.table("appraiseTemplates")) {
            if (Json.isBlank(Json.str(t, "hospital_id")) || hospitalId.equals(Json.str(t, "hospital_id"))) list.add(t.deepCopy());
        }
        out.add("templateList", list);
        return out;
    }

    /** AppraiseParams {register_id, list: [AppraiseItemParams]} -> {}; one appraisal per registration. */
    private Object addAppraise(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        JsonObject r = record(a, "2", Json.required(d, "register_id", "记录不存在"));
        JsonArray list = d.has("list") && d.get("list").isJsonArray() ? d.getAsJsonArray("list") : new JsonArray();
        if (list.size() == 0) throw ApiError.plain("请填写评价内容");
        for (JsonObject x : store.table("appraisals")) {
            if (Json.eq("register_id", Json.str(r, "id")).test(x)) throw ApiError.plain("您已评价过本次就诊");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.newId("appraise"));
        row.addProperty("register_id", Json.str(r, "id"));
        row.addProperty("user_id", a.id);
        row.add("list", list.deepCopy());
        row.addProperty("create_date", Store.now());
        store.table("appraisals").add(row);
        return new JsonObject();
    }

    // ----- helpers -----

    /** The user's record of the type ("" or null: any) whose id, register_id or subscription_id is id. */
    private JsonObject record(Account a, String type, String id) throws ApiError {
        for (JsonObject r : store.table("registrations")) {
            if (Json.eq("user_id", a.id).test(r) && (Json.isBlank(type) || type.equals(Json.str(r, "type")))
                    && (id.equals(Json.str(r, "id")) || id.equals(Json.str(r, "register_id")) || id.equals(Json.str(r, "subscription_id")))) {
                return r;
            }
        }
        throw ApiError.plain("记录不存在");
    }

    private JsonObject slot(String scheduleId) throws ApiError {
        for (JsonObject s : store.table("bookingSlots")) if (scheduleId.equals(Json.str(s, "schedule_id"))) return s;
        throw ApiError.plain("排班不存在");
    }

    private JsonObject department(String departmentId) {
        for (JsonObject dept : store.table("departments")) if (Json.eq("department_id", departmentId).test(dept)) return dept;
        return null;
    }

    private String areaName(String areaId) {
        for (JsonObject area : store.hospitalAreas) if (Json.eq("hospital_area_id", areaId).test(area)) return Json.str(area, "area_name");
        return "";
    }

    private static int remaining(JsonObject slot) {
        return Integer.parseInt(Json.strOr(slot, "clinic_distribution_no", "0"));
    }
}
