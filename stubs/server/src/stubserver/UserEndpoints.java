/*
 * Stand-in test replacement of the app's backend (the eHospitalArea JSON API), for local runs and
 * tests only. It is not the production server.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Comparator;
import java.util.List;

/**
 * The user centre's endpoints: one type's messages, the profile and its photo, the login phone,
 * the password and suggestions. Uploaded photos live in the table "headPics" and are served by
 * GET at files/&lt;file_id&gt; ({@link #file}); suggestions in the table "suggestions".
 */
final class UserEndpoints {
    private static final String PHONE = "^\\d{11}$";
    private static final String PASSWORD = "^[0-9a-zA-Z]{6,16}$";
    private static final String DATE = "^\\d{4}-\\d{2}-\\d{2}$";
    private static final String FILES = "files/";

    private final Store store;

    private UserEndpoints(Store store) {
        this.store = store;
    }

    static void install(StubServer s, Store store) {
        UserEndpoints e = new UserEndpoints(store);
        s.route("message/qryMessageGroupList", true, e::qryMessageGroupList);
        s.route("userinfo/updateUserinfo", true, e::updateUserinfo);
        s.route("userinfo/changeHeadPic", true, e::changeHeadPic);
        s.route("userinfo/updateLoginName", true, e::updateLoginName);
        s.route("userinfo/modifyPassword", true, e::modifyPassword);
        s.route("suggest/addSuggestInfo", true, e::addSuggestInfo);
    }

    /** The bytes of an uploaded photo for a GET of "/files/&lt;file_id&gt;", or null. */
    static byte[] file(Store store, String path) {
        synchronized (store) {
            for (JsonObject f : store.table("headPics")) {
                if (path.equals("/" + FILES + Json.str(f, "file_id"))) return Base64.getDecoder().decode(Json.str(f, "content"));
            }
        }
        return null;
    }

    /** pageNumber + CommonParams {mess_type (blank = every type)} -> {list: [MessageItemBean]}, newest first. */
    private Object qryMessageGroupList(JsonObject d, Account a, StubServer.Call c) {
        String type = Json.str(d, "mess_type");
        List<JsonObject> rows = Json.select(a.messages, m -> Json.isBlank(type) || type.equals(Json.str(m, "mess_type")));
        rows.sort(Comparator.comparing((JsonObject m) -> Json.strOr(m, "create_date", "")).reversed());
        int from = Math.min(rows.size(), (c.pageNumber - 1) * Endpoints.PAGE_SIZE);
        JsonArray list = new JsonArray();
        rows.subList(from, Math.min(rows.size(), from + Endpoints.PAGE_SIZE)).forEach(list::add);
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /** UserInfoBean {user_nick, sex "男"/"女", gmt_birth yyyy-MM-dd, addr}; user_name and phone never change here. -> {}. */
    private Object updateUserinfo(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String sex = Json.str(d, "sex");
        String birth = Json.str(d, "gmt_birth");
        if (!Json.isBlank(sex) && !sex.equals("男") && !sex.equals("女")) throw ApiError.plain("性别只能是男或女");
        if (!Json.isBlank(birth) && !birth.trim().matches(DATE)) throw ApiError.plain("出生日期格式错误");
        if (!Json.isBlank(birth) && birth.trim().compareTo(Store.now()) > 0) throw ApiError.plain("出生日期不能晚于今天");
        for (String k : new String[]{"user_nick", "sex", "gmt_birth", "addr"}) {
            String v = Json.str(d, k);
            if (v != null) a.userInfo.addProperty(k, v.trim());
        }
        return new JsonObject();
    }

    /** CommonUserActionParams {fileContent (Base64, may hold line breaks), fileExtName} -> {}; head_pic becomes the photo's URL. */
    private Object changeHeadPic(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String content = Json.required(d, "fileContent", "请选择图片").replaceAll("\\s", "");
        String ext = Json.strOr(d, "fileExtName", "png").trim().toLowerCase();
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(content);
        } catch (IllegalArgumentException e) {
            throw ApiError.plain("图片格式错误");
        }
        if (bytes.length == 0) throw ApiError.plain("请选择图片");
        JsonObject f = new JsonObject();
        f.addProperty("file_id", Store.newId("head") + "." + ext);
        f.addProperty("user_id", a.id);
        f.addProperty("content", Base64.getEncoder().encodeToString(bytes));
        f.addProperty("create_date", Store.now());
        store.table("headPics").add(f);
        a.userInfo.addProperty("head_pic", c.baseUrl + FILES + Json.str(f, "file_id"));
        return new JsonObject();
    }

    /** CommonParams {user_name (the new phone), valid_code (info_type "3", sent to the new phone)} -> {}. */
    private Object updateLoginName(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String phone = Json.strOr(d, "user_name", "").trim();
        if (!phone.matches(PHONE)) throw ApiError.plain("请输入正确的手机号");
        if (store.accounts.containsKey(phone)) throw ApiError.plain("该手机号已被使用");
        store.useCode(phone, "3", Json.str(d, "valid_code"));
        store.accounts.remove(a.userName);
        a.userName = phone;
        store.accounts.put(phone, a);
        a.userInfo.addProperty("user_name", phone);
        a.userInfo.addProperty("phone", phone);
        return new JsonObject();
    }

    /** CommonParams {user_name, pwd_old, pwd_digest (the new password, plain)} -> {}. */
    private Object modifyPassword(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        if (!a.password.equals(Json.str(d, "pwd_old"))) throw ApiError.plain("原密码错误");
        String password = Json.strOr(d, "pwd_digest", "");
        if (!password.matches(PASSWORD)) throw ApiError.plain("请输入6~16位密码，不允许有特殊符号");
        a.password = password;
        return new JsonObject();
    }

    /** CommonParams {contents} -> {}; kept with the user and the time. */
    private Object addSuggestInfo(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        JsonObject s = new JsonObject();
        s.addProperty("suggest_id", Store.newId("suggest"));
        s.addProperty("user_id", a.id);
        s.addProperty("user_name", a.userName);
        s.addProperty("contents", Json.required(d, "contents", "请输入建议内容"));
        s.addProperty("create_date", Store.now());
        store.table("suggestions").add(s);
        return new JsonObject();
    }
}
