/*
 * Stand-in test replacement of the app's backend (the eHospitalArea JSON API), for local runs and
 * tests only. It is not the production server.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The in-memory store, seeded from the class-path resource "/stub-data.json". Reference data are
 * plain tables of JSON rows whose keys are the client's bean field names; accounts, tokens and
 * SMS codes are mutable state. All access happens under the StubServer's lock on this object.
 */
final class Store {
    static final String TENANT = "jnsqyyltadmin";
    static final long CODE_TTL_MILLIS = 10 * 60 * 1000L;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject appUpdate;
    final List<JsonObject> hospitals;
    final List<JsonObject> hospitalFunctions;
    final List<JsonObject> hospitalAreas;
    final List<JsonObject> websiteColumns;
    final List<JsonObject> news;
    final List<JsonObject> messageConfigs;
    final Map<String, Account> accounts = new LinkedHashMap<>(); // by user_name (phone)
    private final Map<String, List<JsonObject>> tables = new HashMap<>(); // every other array of the seed, by name

    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, SmsCode> codes = new HashMap<>(); // by phone: the last code made

    private record SmsCode(String code, String infoType, long madeAt, boolean used) {
    }

    private Store(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray() && !e.getKey().equals("accounts")) tables.put(e.getKey(), table(seed, e.getKey()));
        }
        appUpdate = seed.getAsJsonObject("appUpdate").deepCopy();
        hospitals = table(seed, "hospitals");
        hospitalFunctions = table(seed, "hospitalFunctions");
        hospitalAreas = table(seed, "hospitalAreas");
        websiteColumns = table(seed, "websiteColumns");
        news = table(seed, "news");
        messageConfigs = table(seed, "messageConfigs");
        for (JsonObject a : table(seed, "accounts")) {
            Account account = Account.fromSeed(a);
            accounts.put(account.userName, account);
        }
    }

    static Store load(String resource) {
        try (InputStream in = Store.class.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("class-path resource not found: " + resource);
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Store(new JsonParser().parse(r).getAsJsonObject());
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
    }

    /** The rows of the seed's array of this name (a mutable list; empty if the seed has none). */
    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private List<JsonObject> table(JsonObject seed, String name) {
        if (tables.containsKey(name)) return tables.get(name);
        List<JsonObject> rows = new ArrayList<>();
        JsonArray arr = seed.getAsJsonArray(name);
        if (arr != null) for (JsonElement e : arr) rows.add(e.getAsJsonObject());
        return rows;
    }

    // ----- tokens -----

    /** A new opaque random token for the account. Earlier tokens of the account stay valid. */
    String issueToken(Account account) {
        String token = randomHex(16);
        tokens.put(token, account);
        return token;
    }

    /** The account of a known token, or null. */
    Account accountForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    void dropTokens(Account account) {
        tokens.values().removeIf(a -> a == account);
    }

    void dropAllTokens() {
        tokens.clear();
    }

    // ----- SMS codes (gateway stand-in) -----

    /** Makes and keeps a random 6-digit code for the phone; it replaces any earlier one. */
    void makeCode(String phone, String infoType) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(phone, new SmsCode(code, infoType, System.currentTimeMillis(), false));
    }

    /** The last code made for the phone (used or not), or null. Test hook only. */
    String lastCode(String phone) {
        SmsCode c = codes.get(phone);
        return c == null ? null : c.code();
    }

    /** Checks the code sent to the phone for this purpose and uses it up. */
    void useCode(String phone, String infoType, String code) throws ApiError {
        SmsCode c = codes.get(phone);
        if (c == null || c.used() || !c.infoType().equals(infoType) || !c.code().equals(code == null ? "" : code.trim())) {
            throw ApiError.plain("验证码错误");
        }
        if (System.currentTimeMillis() - c.madeAt() > CODE_TTL_MILLIS) {
            throw ApiError.plain("验证码已过期，请重新获取");
        }
        codes.put(phone, new SmsCode(c.code(), c.infoType(), c.madeAt(), true));
    }

    // ----- misc -----

    JsonObject hospital(String hospitalId) {
        for (JsonObject h : hospitals) if (Json.eq("hospital_id", hospitalId).test(h)) return h;
        return null;
    }

    /**
     * Checks that the patient may use the hospital's services: the hospital's "card_rule" is "hospital"
     * (its own card needed, else code 5), "social" (the social card needed, else 6) or, by default,
     * either of them (else 7). The codes open the app's bind-card dialog in that mode.
     */
    static void requireCard(Account a, String patientId, String hospitalId, JsonObject hospital) throws ApiError {
        JsonObject patient = a.patient(patientId);
        if (patient == null) throw ApiError.plain("就诊人不存在");
        boolean hospitalCard = a.card(patientId, hospitalId) != null;
        boolean socialCard = !Json.isBlank(Json.str(patient, "patient_card"));
        String rule = hospital == null ? "" : Json.strOr(hospital, "card_rule", "");
        if (rule.equals("hospital") && !hospitalCard) throw new ApiError("5", "请先绑定该医院的就诊卡");
        if (rule.equals("social") && !socialCard) throw new ApiError("6", "请先绑定社保卡");
        if (!hospitalCard && !socialCard) throw new ApiError("7", "请先绑定就诊卡或社保卡");
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String newId(String prefix) {
        return prefix + "-" + randomHex(8);
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
