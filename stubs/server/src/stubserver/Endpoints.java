/*
 * Stand-in test replacement of the app's backend (the eHospitalArea JSON API), for local runs and
 * tests only. It is not the production server.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The endpoints: Retrofit path -> handler over the {@link Store}. Request keys are the client's
 * request-class field names (CommonParams, LoginParams, ...), response keys its bean field names.
 * To add an endpoint: write a handler method and register it in {@link #install}.
 * Handlers run under the server's store lock; they throw {@link ApiError} for business failures.
 */
final class Endpoints {
    static final int PAGE_SIZE = 20;
    private static final String PHONE = "^\\d{11}$";
    private static final String PASSWORD = "^[0-9a-zA-Z]{6,16}$"; // the client's register rule
    private static final String ID_CARD = "^(\\d{17}[0-9Xx]|\\d{15})$";
    private static final String SYSTEM_MESSAGE = "00";
    private static final int MAX_PATIENTS = 5;

    private final Store store;

    private Endpoints(Store store) {
        this.store = store;
    }

    static void install(StubServer s, Store store) {
        Endpoints e = new Endpoints(store);
        // pre-login calls: no token needed
        s.route("auth/sendValidCode", false, e::sendValidCode);
        s.route("auth/registerUser", false, e::registerUser);
        s.route("auth/updatePwd", false, e::updatePwd);
        s.route("auth/appLogin", false, e::appLogin);
        // everything else needs a known requestToken
        s.route("userinfo/qryUserInfo", true, e::qryUserInfo);
        s.route("hospital/qryHospitalListByPHospitalId", true, e::qryHospitalList);
        s.route("hospital/qryHospitalAreaByHospitalId", true, e::qryHospitalArea);
        s.route("hospital/qryFunctionList", true, e::qryFunctionList);
        s.route("content/queryCategories", true, e::queryCategories);
        s.route("content/queryNews", true, e::queryNews);
        s.route("messageConfig/qryMessageConfig", true, e::qryMessageConfig);
        s.route("message/qryMessageList", true, e::qryMessageList);
        s.route("message/readMessage", true, e::readMessage);
        s.route("message/deleteMessage", true, e::deleteMessage);
        s.route("patient/patientList", true, e::patientList);
        s.route("patient/updatePatient", true, e::updatePatient);
        s.route("patient/updateDefaultPatient", true, e::updateDefaultPatient);
        s.route("department/qryAllDepartment", true, e::qryAllDepartment);
    }

    // ----- auth -----

    /** CommonParams {user_name, info_type "1" register / "2" forgot password / "3" change phone} -> {}. */
    private Object sendValidCode(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String phone = phone(d, "user_name");
        String type = Json.strOr(d, "info_type", "");
        boolean registered = store.accounts.containsKey(phone);
        switch (type) {
            case "1" -> { if (registered) throw ApiError.plain("该手机号已注册"); }
            case "2" -> { if (!registered) throw ApiError.plain("该手机号未注册"); }
            case "3" -> { if (registered) throw ApiError.plain("该手机号已被使用"); }
            default -> throw ApiError.plain("验证码类型错误");
        }
        store.makeCode(phone, type); // "sent" by SMS: never part of the response
        return new JsonObject();
    }

    /** CommonParams {p_hospital_id, user_name, user_password, valid_code, user_type} -> {}. Does not log in. */
    private Object registerUser(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String phone = phone(d, "user_name");
        String password = password(d);
        if (store.accounts.containsKey(phone)) throw ApiError.plain("该手机号已注册");
        store.useCode(phone, "1", Json.str(d, "valid_code"));
        JsonObject info = new JsonObject();
        info.addProperty("user_name", phone);
        info.addProperty("user_nick", phone.substring(0, 3) + "****" + phone.substring(7));
        info.addProperty("phone", phone);
        info.addProperty("sex", "");
        info.addProperty("gmt_birth", "");
        info.addProperty("addr", "");
        info.addProperty("head_pic", "");
        Account account = new Account(Store.newId("user"), phone, password,
                Json.isBlank(Json.str(d, "p_hospital_id")) ? Store.TENANT : Json.str(d, "p_hospital_id"),
                Json.strOr(d, "user_type", "2"), "", "", Store.now(), info);
        store.accounts.put(phone, account);
        return new JsonObject();
    }

    /** CommonParams {user_name, user_password (new), valid_code} -> {}. Ends the user's sessions. */
    private Object updatePwd(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String phone = phone(d, "user_name");
        String password = password(d);
        Account account = store.accounts.get(phone);
        if (account == null) throw ApiError.plain("该手机号未注册");
        store.useCode(phone, "2", Json.str(d, "valid_code"));
        account.password = password;
        store.dropTokens(account);
        return new JsonObject();
    }

    /** LoginParams {user_name, user_password, p_hospital_id} -> LoginInfoBean; new token in responseToken. */
    private Object appLogin(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        Account account = store.accounts.get(Json.strOr(d, "user_name", "").trim());
        String tenant = Json.str(d, "p_hospital_id");
        if (account == null || !account.password.equals(Json.str(d, "user_password"))
                || (!Json.isBlank(tenant) && !tenant.equals(account.pHospitalId))) {
            throw ApiError.plain("用户名或密码错误");
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", account.id);
        info.addProperty("name", account.userName);
        info.addProperty("role", account.role);
        info.addProperty("role_hospital_id", account.roleHospitalId);
        info.addProperty("hospital_id", account.roleHospitalId);
        info.addProperty("p_hospital_id", account.pHospitalId);
        info.addProperty("lastlogindate", account.lastLoginDate);
        info.addProperty("createdate", account.createDate);
        info.addProperty("contactphone", account.userName);
        info.addProperty("address", Json.strOr(account.userInfo, "addr", ""));
        info.addProperty("email", "");
        info.addProperty("groupId", "");
        info.add("userInfo", account.userInfo.deepCopy());
        account.lastLoginDate = Store.now();
        c.responseToken = store.issueToken(account);
        return info;
    }

    // ----- user -----

    /** {} -> UserInfoBean of the token's user. */
    private Object qryUserInfo(JsonObject d, Account a, StubServer.Call c) {
        return a.userInfo.deepCopy();
    }

    // ----- hospitals -----

    /** QueryHospitalListParams {p_hospital_id, hospital_name (substring), county} -> {list: [HospitalInfoBean]}. */
    private Object qryHospitalList(JsonObject d, Account a, StubServer.Call c) {
        String tenant = Json.str(d, "p_hospital_id");
        String name = Json.str(d, "hospital_name");
        String county = Json.str(d, "county");
        List<JsonObject> rows = Json.select(store.hospitals, h ->
                (Json.isBlank(tenant) || tenant.equals(Json.str(h, "p_hospital_id")))
                        && (Json.isBlank(name) || Json.strOr(h, "hospital_name", "").contains(name.trim()))
                        && (Json.isBlank(county) || county.equals(Json.str(h, "county"))));
        for (JsonObject h : rows) h.addProperty("logo", HomeEndpoints.absolute(c, Json.strOr(h, "logo", "")));
        return Json.list(rows);
    }

    /** CommonParams {hospital_id} -> {list: [HospitalAreaInfoBean]}. */
    private Object qryHospitalArea(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String hospitalId = Json.required(d, "hospital_id", "请选择医院");
        return Json.list(Json.select(store.hospitalAreas, Json.eq("hospital_id", hospitalId)));
    }

    /** CommonParams {p_hospital_id, hospital_id} -> {list: [HospitalFunctionBean]}. */
    private Object qryFunctionList(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String hospitalId = Json.required(d, "hospital_id", "请选择医院");
        String tenant = Json.str(d, "p_hospital_id");
        JsonObject hospital = store.hospital(hospitalId);
        if (hospital == null || (!Json.isBlank(tenant) && !tenant.equals(Json.str(hospital, "p_hospital_id")))) {
            return Json.list(new ArrayList<>());
        }
        return Json.list(Json.select(store.hospitalFunctions, Json.eq("hospital_id", hospitalId)));
    }

    // ----- departments -----

    /** CommonParams {hospital_id, hospital_area_id} -> {list: [DepartmentCategory with departmentList]}, in seed order. */
    private Object qryAllDepartment(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String hospitalId = Json.required(d, "hospital_id", "请选择医院");
        String areaId = Json.str(d, "hospital_area_id");
        List<JsonObject> categories = new ArrayList<>();
        for (JsonObject dept : Json.select(store.table("departments"), Json.eq("hospital_id", hospitalId))) {
            if (!Json.isBlank(areaId) && !areaId.equals(Json.str(dept, "hospital_area_id"))) continue;
            String name = Json.str(dept, "category_name");
            JsonObject category = null;
            for (JsonObject x : categories) if (name.equals(Json.str(x, "category_name"))) category = x;
            if (category == null) {
                category = new JsonObject();
                category.addProperty("id", "cat-" + (categories.size() + 1));
                category.addProperty("category_name", name);
                category.addProperty("category_logo", "");
                category.add("departmentList", new JsonArray());
                categories.add(category);
            }
            category.getAsJsonArray("departmentList").add(dept.deepCopy());
        }
        return Json.list(categories);
    }

    // ----- site content -----

    /** CommonParams {hospital_id (site id: tenant or hospital)} -> {list: [WebsiteColumnBean]} by sort_no. */
    private Object queryCategories(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String siteId = Json.required(d, "hospital_id", "请选择医院");
        List<JsonObject> rows = Json.select(store.websiteColumns, Json.eq("hospital_id", siteId));
        rows.sort(Comparator.comparingInt(r -> Integer.parseInt(Json.strOr(r, "sort_no", "0"))));
        return Json.list(rows);
    }

    /**
     * pageNumber + CommonParams {category_id} -> {list: [NewsBean]}, newest first. A picture, or a
     * content that is a file of this server (the download column), goes out as an absolute URL.
     */
    private Object queryNews(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String categoryId = Json.required(d, "category_id", "栏目不存在");
        List<JsonObject> rows = Json.select(store.news, Json.eq("category_id", categoryId));
        rows.sort(Comparator.comparing((JsonObject r) -> Json.strOr(r, "update_date", "")).reversed());
        for (JsonObject r : rows) {
            r.addProperty("picture", HomeEndpoints.absolute(c, Json.strOr(r, "picture", "")));
            r.addProperty("content", HomeEndpoints.absolute(c, Json.strOr(r, "content", "")));
        }
        return Json.list(page(rows, c.pageNumber));
    }

    // ----- messages -----

    /**
     * MessageParams {p_hospital_id, hospital_id, message_type, message_code} -> MessageConfigBean.
     * A row with the hospital's id wins over a tenant-wide row (blank hospital_id). None: empty texts.
     */
    private Object qryMessageConfig(JsonObject d, Account a, StubServer.Call c) {
        String tenant = Json.str(d, "p_hospital_id");
        String hospitalId = Json.strOr(d, "hospital_id", "");
        String type = Json.str(d, "message_type");
        String code = Json.str(d, "message_code");
        List<JsonObject> rows = Json.select(store.messageConfigs, m ->
                (Json.isBlank(tenant) || tenant.equals(Json.str(m, "p_hospital_id")))
                        && (Json.isBlank(type) || type.equals(Json.str(m, "message_type")))
                        && (Json.isBlank(code) || code.equals(Json.str(m, "message_code")))
                        && (Json.isBlank(Json.str(m, "hospital_id")) || hospitalId.equals(Json.str(m, "hospital_id"))));
        rows.sort(Comparator.comparing((JsonObject m) -> Json.isBlank(Json.str(m, "hospital_id")))); // own first
        JsonObject out = new JsonObject();
        out.addProperty("message_title", rows.isEmpty() ? "" : Json.strOr(rows.get(0), "message_title", ""));
        out.addProperty("message_content", rows.isEmpty() ? "" : Json.strOr(rows.get(0), "message_content", ""));
        return out;
    }

    /**
     * pageNumber + CommonParams {mess_type, is_group} -> MessageListBean {total, rows, pageNumber, pageSize}.
     * mess_type: "0" = system messages (mess_type "00"), "1" = all others, blank = all, else that exact type.
     * is_group "0": one summary row (the newest message; mess_status "1" if any is unread, else "2";
     * totle_count = unread count); otherwise one row per message (totle_count "1" unread / "0" read).
     * total = number of matching messages. Optional mess_status filter (the app never sends it):
     * "1" = unread (status "1" or empty), "2" = read. Newest first.
     */
    private Object qryMessageList(JsonObject d, Account a, StubServer.Call c) {
        String type = Json.str(d, "mess_type");
        String status = Json.str(d, "mess_status");
        List<JsonObject> rows = Json.select(a.messages, m ->
                typeMatches(type, Json.strOr(m, "mess_type", ""))
                        && (Json.isBlank(status) || status.equals(isUnread(m) ? "1" : "2")));
        rows.sort(Comparator.comparing((JsonObject m) -> Json.strOr(m, "create_date", ""))
                .thenComparing(m -> Json.strOr(m, "mess_id", "")).reversed());
        int total = rows.size();
        long unread = rows.stream().filter(Endpoints::isUnread).count();
        for (JsonObject m : rows) m.addProperty("totle_count", isUnread(m) ? "1" : "0");
        if ("0".equals(Json.str(d, "is_group")) && !rows.isEmpty()) {
            JsonObject summary = rows.get(0);
            summary.addProperty("mess_status", unread > 0 ? "1" : "2");
            summary.addProperty("totle_count", String.valueOf(unread));
            rows = List.of(summary);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", String.valueOf(total));
        out.add("rows", array(page(rows, c.pageNumber)));
        out.addProperty("pageNumber", String.valueOf(c.pageNumber));
        out.addProperty("pageSize", String.valueOf(PAGE_SIZE));
        return out;
    }

    private static boolean typeMatches(String requested, String messType) {
        if (Json.isBlank(requested)) return true;
        if ("0".equals(requested)) return SYSTEM_MESSAGE.equals(messType);
        if ("1".equals(requested)) return !SYSTEM_MESSAGE.equals(messType);
        return requested.equals(messType);
    }

    private static boolean isUnread(JsonObject m) {
        String s = Json.str(m, "mess_status");
        return Json.isBlank(s) || "1".equals(s);
    }

    /** CommonParams {mess_id} -> {}; sets mess_status "2". */
    private Object readMessage(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        JsonObject m = a.message(Json.required(d, "mess_id", "消息不存在"));
        if (m == null) throw ApiError.plain("消息不存在");
        m.addProperty("mess_status", "2");
        return new JsonObject();
    }

    /** CommonParams {mess_id} -> {}. */
    private Object deleteMessage(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        JsonObject m = a.message(Json.required(d, "mess_id", "消息不存在"));
        if (m == null) throw ApiError.plain("消息不存在");
        a.messages.remove(m);
        return new JsonObject();
    }

    // ----- patients -----

    /** {} -> {list: [PatientInfoBean]} of the token's user. */
    private Object patientList(JsonObject d, Account a, StubServer.Call c) {
        return Json.list(Json.select(a.patients, p -> true));
    }

    /**
     * CommonUserActionParams. Without patient_id: creates a patient {relationship, real_name, id_card,
     * phone, patient_card (social card no.), bind_channel}; the user's first patient becomes default;
     * at most MAX_PATIENTS a user.
     * With patient_id: updates the given fields of that patient of the user. -> {}.
     */
    private Object updatePatient(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String patientId = Json.str(d, "patient_id");
        String idCard = Json.str(d, "id_card");
        String phone = Json.str(d, "phone");
        if (idCard != null && !idCard.trim().matches(ID_CARD)) throw ApiError.plain("请输入正确的身份证号");
        if (phone != null && !phone.trim().matches(PHONE)) throw ApiError.plain("请输入正确的手机号");

        JsonObject p;
        if (Json.isBlank(patientId)) {
            if (a.patients.size() >= MAX_PATIENTS) throw ApiError.plain("最多只能添加" + MAX_PATIENTS + "位就诊人");
            Json.required(d, "real_name", "请输入姓名");
            idCard = Json.required(d, "id_card", "请输入正确的身份证号");
            Json.required(d, "phone", "请输入正确的手机号");
            p = new JsonObject();
            p.addProperty("patient_id", Store.newId("patient"));
            p.addProperty("is_default", a.patients.isEmpty());
            p.addProperty("create_date", Store.now());
            for (String k : new String[]{"relationship", "patient_card", "serial_number", "hospital_id", "bind_channel"}) {
                p.addProperty(k, "");
            }
            if (idCard.length() == 18) { // derive gender and birthday like a registry would
                p.addProperty("gender", (idCard.charAt(16) - '0') % 2 == 1 ? "M" : "F");
                p.addProperty("birthday", idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14));
            }
        } else {
            p = a.patient(patientId);
            if (p == null) throw ApiError.plain("就诊人不存在");
        }
        if (idCard != null) {
            for (JsonObject other : a.patients) {
                if (other != p && idCard.trim().equalsIgnoreCase(Json.str(other, "id_card"))) {
                    throw ApiError.plain("该就诊人已存在");
                }
            }
        }
        for (String k : new String[]{"real_name", "id_card", "phone", "patient_card", "relationship",
                "bind_channel", "serial_number", "hospital_id"}) {
            String v = Json.str(d, k);
            if (v != null) p.addProperty(k, v.trim());
        }
        p.addProperty("update_date", Store.now());
        if (Json.isBlank(patientId)) a.patients.add(p);
        return new JsonObject();
    }

    /** CommonUserActionParams {patient_id, is_default} -> {}; true also clears the user's other defaults. */
    private Object updateDefaultPatient(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        JsonObject p = a.patient(Json.required(d, "patient_id", "就诊人不存在"));
        if (p == null) throw ApiError.plain("就诊人不存在");
        boolean makeDefault = !Boolean.FALSE.equals(Json.bool(d, "is_default"));
        if (makeDefault) for (JsonObject other : a.patients) other.addProperty("is_default", other == p);
        else p.addProperty("is_default", false);
        return new JsonObject();
    }

    // ----- helpers -----

    private static String phone(JsonObject d, String key) throws ApiError {
        String phone = Json.strOr(d, key, "").trim();
        if (!phone.matches(PHONE)) throw ApiError.plain("请输入正确的手机号");
        return phone;
    }

    private static String password(JsonObject d) throws ApiError {
        String pwd = Json.strOr(d, "user_password", "");
        if (!pwd.matches(PASSWORD)) throw ApiError.plain("请输入6~16位密码，不允许有特殊符号");
        return pwd;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray arr = new JsonArray();
        rows.forEach(arr::add);
        return arr;
    }

    private static List<JsonObject> page(List<JsonObject> rows, int pageNumber) {
        int from = Math.min(rows.size(), (pageNumber - 1) * PAGE_SIZE);
        return rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }
}
