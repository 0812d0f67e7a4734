/*
 * Stand-in test replacement of the app's backend (the eHospitalArea JSON API), for local runs and
 * tests only. It is not the production server.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Payments: outpatient bills, inpatient deposits and day charges, e-card balances and the orders
 * that pay them. Tables of the seed: "outpatientVisits", "outpatientBills", "inpatientAdmissions",
 * "inpatientExpenses", "eCards", and the shared "orders" (OrderInfoBean keys plus user_id) and
 * "registrations". Order states: "1" to pay, "9" paid, "7" failed (his_message says why).
 * WeChat Pay and Alipay are not rebuilt: an order sent to them stays "1" until a test calls
 * {@link StubServer#markOrderPaid}.
 */
final class PaymentEndpoints {
    static final String TO_PAY = "1";
    static final String PAID = "9";
    static final String FAILED = "7";
    private static final Map<String, String> FEE_TYPES = new LinkedHashMap<>();
    private static final Map<String, String> QRY_TYPES = Map.of("OUTPATIENT", "hisSrc", "INHOSPITAL", "prepaySrc", "ECARDPAY", "eCardPay");

    static {
        FEE_TYPES.put("register", "挂号费");
        FEE_TYPES.put("subscription", "预约挂号费");
        FEE_TYPES.put("hisSrc", "门诊缴费");
        FEE_TYPES.put("prepaySrc", "住院预缴");
        FEE_TYPES.put("eCardPay", "一卡通充值");
    }

    private final Store store;

    private PaymentEndpoints(Store store) {
        this.store = store;
    }

    static void install(StubServer s, Store store) {
        PaymentEndpoints e = new PaymentEndpoints(store);
        s.route("outpatient/qryClinicNoList", true, e::qryClinicNoList);
        s.route("outpatient/qryOutpatientPayRecords", true, e::qryOutpatientPayRecords);
        s.route("outpatient/qryOutpatientPayDetails", true, e::qryOutpatientPayDetails);
        s.route("outpatient/qryOutpatientPaidDetails", true, e::qryOutpatientPaidDetails);
        s.route("inhospital/qryPrepaidRecord", true, e::qryPrepaidRecord);
        s.route("inhospital/qryDayExpense", true, e::qryDayExpense);
        s.route("eCard/qryECardBalance", true, e::qryECardBalance);
        s.route("order/createOrder", true, e::createOrder);
        s.route("order/UnifiedOrder", true, e::unifiedOrder);
        s.route("order/qryOrderStatus", true, e::qryOrderStatus);
        s.route("order/qryPaidRecord", true, e::qryPaidRecord);
    }

    // ----- outpatient -----

    /** CommonPayParams {hospital_id, patient_id} -> {list: [OutpatientClinicNoBean]}: the visits with bills to pay. */
    private Object qryClinicNoList(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        JsonObject patient = checkedPatient(d, a);
        String hospitalId = Json.str(d, "hospital_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : visits(hospitalId, Json.str(patient, "patient_id"))) {
            if (unpaidBills(hospitalId, Json.str(patient, "patient_id"), Json.str(v, "clinic_no")).isEmpty()) continue;
            v.addProperty("real_name", Json.str(patient, "real_name"));
            v.addProperty("id_card", Json.str(patient, "id_card"));
            v.addProperty("patient_card", cardNo(a, patient, hospitalId));
            out.add(v);
        }
        return Json.list(out);
    }

    /** CommonPayParams {hospital_id, patient_id, clinic_no ("" = all)} -> OutpatientPayRecordBean {list, clinic_no, isSelectPay}. */
    private Object qryOutpatientPayRecords(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        JsonObject patient = checkedPatient(d, a);
        String hospitalId = Json.str(d, "hospital_id");
        String clinicNo = Json.strOr(d, "clinic_no", "");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject b : unpaidBills(hospitalId, Json.str(patient, "patient_id"), clinicNo)) {
            JsonObject item = new JsonObject();
            for (String key : List.of("his_id", "fee_type", "order_amount", "fee_date", "create_time")) item.add(key, b.get(key));
            item.add("id", b.get("his_id"));
            item.add("update_time", b.get("create_time"));
            item.addProperty("has_detail", b.has("items"));
            item.addProperty("real_name", Json.str(patient, "real_name"));
            item.addProperty("patient_card", cardNo(a, patient, hospitalId));
            items.add(item);
        }
        JsonObject out = Json.list(items);
        out.addProperty("clinic_no", clinicNo);
        out.addProperty("isSelectPay", true);
        return out;
    }

    /** CommonPayParams {hospital_id, his_id, patient_id} -> {list: [OutpatientPayRecordDetailItemBean]}. */
    private Object qryOutpatientPayDetails(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        JsonObject bill = ownBill(a, Json.str(d, "hospital_id"), Json.str(d, "patient_id"), Json.required(d, "his_id", "缺少单据号"));
        return Json.list(items(bill));
    }

    /**
     * CommonPayParams {hospital_id, his_id (comma list), patient_id, trade_no} -> OutpatientPayRecordDetailBean:
     * the lines of the bills that order paid, with where to go next (type "1" exam / "2" medicine).
     */
    private Object qryOutpatientPaidDetails(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String tradeNo = Json.str(d, "trade_no");
        List<JsonObject> lines = new ArrayList<>();
        JsonObject first = null;
        for (String hisId : Json.required(d, "his_id", "缺少单据号").split(",")) {
            JsonObject bill = ownBill(a, Json.str(d, "hospital_id"), Json.str(d, "patient_id"), hisId.trim());
            if (!Json.isBlank(tradeNo) && !tradeNo.equals(Json.str(bill, "trade_no"))) throw ApiError.plain("该单据不属于此订单");
            if (first == null) first = bill;
            lines.addAll(items(bill));
        }
        JsonObject out = Json.list(lines);
        for (String key : List.of("type", "address", "window", "status")) {
            if (first.has(key)) out.add(key, first.get(key));
        }
        out.addProperty("serialNo", Json.strOr(first, "trade_no", ""));
        out.addProperty("hos_cardno", cardNo(a, a.patient(Json.str(first, "patient_id")), Json.str(first, "hospital_id")));
        return out;
    }

    // ----- inpatient -----

    /** CommonPayParams {hospital_id, patient_id, serial_number ("" = the open admission)} -> HospitalizationPayBean. */
    private Object qryPrepaidRecord(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        JsonObject patient = checkedPatient(d, a);
        JsonObject admission = admission(Json.str(d, "hospital_id"), Json.str(patient, "patient_id"), Json.str(d, "serial_number"));
        BigDecimal used = BigDecimal.ZERO;
        for (JsonObject e : expenses(admission, null)) used = used.add(money(Json.str(e, "amount")));
        BigDecimal total = money(Json.str(admission, "deposit"));
        JsonObject out = new JsonObject();
        out.addProperty("serial_number", Json.str(admission, "serial_number"));
        out.addProperty("totle_amt", text(total));
        out.addProperty("used_amt", text(used));
        out.addProperty("remain_amt", text(total.subtract(used)));
        return out;
    }

    /** CommonPayParams {hospital_id, patient_id, serial_number, fee_date "yyyy-MM-dd"} -> HospitalizationDayExpense {totle_amt, list}. */
    private Object qryDayExpense(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        JsonObject patient = patient(a, Json.str(d, "patient_id"));
        JsonObject admission = admission(Json.str(d, "hospital_id"), Json.str(patient, "patient_id"), Json.str(d, "serial_number"));
        String date = Json.required(d, "fee_date", "请选择日期");
        BigDecimal total = BigDecimal.ZERO;
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject e : expenses(admission, date)) {
            JsonObject line = new JsonObject();
            for (String key : List.of("fee_type", "price", "count", "amount")) line.add(key, e.get(key));
            lines.add(line);
            total = total.add(money(Json.str(e, "amount")));
        }
        JsonObject out = Json.list(lines);
        out.addProperty("totle_amt", text(total));
        return out;
    }

    // ----- e-card -----

    /** CommonUserActionParams {hospital_id, patient_id, ...} -> ECardBalanceBean; the card starts at 0 on first use. */
    private Object qryECardBalance(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        JsonObject patient = checkedPatient(d, a);
        String hospitalId = Json.str(d, "hospital_id");
        JsonObject card = eCard(hospitalId, Json.str(patient, "patient_id"));
        JsonObject hospital = store.hospital(hospitalId);
        JsonObject out = new JsonObject();
        out.addProperty("balance", Json.str(card, "balance"));
        out.addProperty("real_name", Json.str(patient, "real_name"));
        out.addProperty("patient_card", cardNo(a, patient, hospitalId));
        out.addProperty("hospital_name", Json.strOr(hospital, "hospital_name", ""));
        out.addProperty("hospital_logo", Json.strOr(hospital, "logo", ""));
        return out;
    }

    // ----- orders -----

    /**
     * CommonPayParams {hospital_id, hospital_area_id, patient_id, totle_amt, data_src, biz_id, real_name,
     * id_card, clinic_no} -> OrderInfoBean of a new order to pay. biz_id names what it pays: an unpaid
     * registration or appointment (its fee must be the amount), or the comma-joined his_ids of unpaid
     * bills (whose sum must be the amount).
     */
    private Object createOrder(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String hospitalId = Json.required(d, "hospital_id", "请选择医院");
        JsonObject hospital = store.hospital(hospitalId);
        if (hospital == null) throw ApiError.plain("医院不存在");
        JsonObject patient = patient(a, Json.str(d, "patient_id"));
        String src = Json.strOr(d, "data_src", "");
        if (!FEE_TYPES.containsKey(src)) throw ApiError.plain("不支持的订单类型");
        BigDecimal amount;
        try {
            amount = money(Json.required(d, "totle_amt", "请输入金额"));
        } catch (NumberFormatException e) {
            throw ApiError.plain("金额格式错误");
        }
        if (amount.signum() < 0 || (amount.signum() == 0 && !isBooking(src))) throw ApiError.plain("金额必须大于0");
        String patientId = Json.str(patient, "patient_id");
        String bizId = Json.strOr(d, "biz_id", "");
        JsonObject order = new JsonObject();
        switch (src) {
            case "register", "subscription" -> {
                JsonObject booking = booking(a, src, bizId);
                if (booking == null || !patientId.equals(Json.str(booking, "patient_id"))) throw ApiError.plain("挂号记录不存在");
                if (!unpaidStatus(src).contains(Json.strOr(booking, "status", ""))) throw ApiError.plain("该记录无需缴费");
                if (booking.has("sub_diagnostic_fee") && money(Json.str(booking, "sub_diagnostic_fee")).compareTo(amount) != 0) {
                    throw ApiError.plain("缴费金额与挂号费不符");
                }
                order.addProperty("department_name", Json.strOr(booking, "department_name", ""));
            }
            case "hisSrc" -> {
                BigDecimal sum = BigDecimal.ZERO;
                for (String hisId : bizId.split(",")) {
                    JsonObject bill = ownBill(a, hospitalId, patientId, hisId.trim());
                    if (Json.bool(bill, "paid") == Boolean.TRUE) throw ApiError.plain("单据已缴费，请刷新");
                    sum = sum.add(money(Json.str(bill, "order_amount")));
                    order.addProperty("department_name", Json.strOr(bill, "department_name", ""));
                }
                if (sum.compareTo(amount) != 0) throw ApiError.plain("缴费金额与单据金额不符");
                order.addProperty("his_id", bizId);
            }
            case "prepaySrc" -> admission(hospitalId, patientId, "");
            default -> eCard(hospitalId, patientId);
        }
        String areaId = Json.strOr(d, "hospital_area_id", "");
        order.addProperty("id", Store.newId("order"));
        order.addProperty("trade_no", tradeNo());
        order.addProperty("user_id", a.id);
        order.addProperty("hospital_id", hospitalId);
        order.addProperty("hospital_area_id", areaId);
        order.addProperty("hospital_name", Json.str(hospital, "hospital_name"));
        order.addProperty("area_name", areaName(hospitalId, areaId));
        order.addProperty("patient_id", patientId);
        order.addProperty("real_name", Json.str(patient, "real_name"));
        order.addProperty("id_card", Json.str(patient, "id_card"));
        order.addProperty("patient_card", cardNo(a, patient, hospitalId));
        order.addProperty("order_amount", text(amount));
        order.addProperty("data_src", src);
        order.addProperty("biz_id", bizId);
        order.addProperty("clinic_no", Json.strOr(d, "clinic_no", ""));
        order.addProperty("fee_type", FEE_TYPES.get(src));
        order.addProperty("has_detail", "hisSrc".equals(src));
        order.addProperty("order_status", TO_PAY);
        order.addProperty("create_time", Store.now());
        order.addProperty("update_time", Store.now());
        store.table("orders").add(order);
        return order.deepCopy();
    }

    /**
     * CommonPayParams {hospital_id, id, trade_no, order_amount, pay_type} -> OrderChannelInfoBean.
     * Nothing left to pay (a paid order, or an amount of 0) answers code 999, after which the app
     * asks for the status. "eCardPay" pays from the patient's e-card at once, or marks the order
     * failed when the balance is short; WeChat Pay and Alipay get the fields their SDKs take.
     */
    private Object unifiedOrder(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        JsonObject order = ownOrder(a, Json.str(d, "trade_no"));
        if (!order.get("id").getAsString().equals(Json.str(d, "id"))) throw ApiError.plain("订单不存在");
        if (money(Json.strOr(d, "order_amount", "-1")).compareTo(money(Json.str(order, "order_amount"))) != 0) {
            throw ApiError.plain("订单金额不符");
        }
        String payType = Json.strOr(d, "pay_type", "");
        if (PAID.equals(Json.str(order, "order_status"))) throw new ApiError("999", "订单已支付");
        if (money(Json.str(order, "order_amount")).signum() == 0) {
            order.addProperty("pay_type", payType);
            pay(order);
            throw new ApiError("999", "无需支付");
        }
        JsonObject channel = new JsonObject();
        channel.addProperty("trade_no", Json.str(order, "trade_no"));
        switch (payType) {
            case "eCardPay" -> {
                if ("eCardPay".equals(Json.str(order, "data_src"))) throw ApiError.plain("充值订单不能使用就诊卡支付");
                if (!functionOpen(Json.str(order, "hospital_id"), "eCardPay")) throw ApiError.plain("该医院未开通就诊卡支付");
                order.addProperty("pay_type", payType);
                JsonObject card = eCard(Json.str(order, "hospital_id"), Json.str(order, "patient_id"));
                BigDecimal balance = money(Json.str(card, "balance"));
                BigDecimal amount = money(Json.str(order, "order_amount"));
                if (balance.compareTo(amount) < 0) {
                    order.addProperty("order_status", FAILED);
                    order.addProperty("his_message", "就诊卡余额不足，当前余额" + text(balance) + "元");
                    order.addProperty("update_time", Store.now());
                } else {
                    card.addProperty("balance", text(balance.subtract(amount)));
                    pay(order);
                }
            }
            case "wechatApp" -> {
                order.addProperty("pay_type", payType);
                // The appid, partnerid and sign are fixed texts and the prepayid is built from the
                // trade number, so no request reaches WeChat Pay and the app cannot pay with these
                // fields; WeChat Pay's app payment instead needs a prepay id from WeChat Pay's own
                // order API and a signature over these fields.
                channel.addProperty("appid", "wx-stub-app");
                channel.addProperty("partnerid", "stub-partner");
                channel.addProperty("prepayid", "wx-prepay-" + Json.str(order, "trade_no"));
                channel.addProperty("packageid", "Sign=WXPay");
                channel.addProperty("noncestr", Store.newId("nonce"));
                channel.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                channel.addProperty("sign", "stub-sign");
            }
            case "alipayApp" -> {
                order.addProperty("pay_type", payType);
                // The body is a plain query string of trade number, amount and subject without
                // app_id, method or sign, unlike the signed order string that Alipay's app SDK
                // takes, so it cannot start a real Alipay payment.
                channel.addProperty("body", "out_trade_no=" + Json.str(order, "trade_no") + "&total_amount=" + Json.str(order, "order_amount")
                        + "&subject=" + Json.str(order, "fee_type"));
            }
            default -> throw ApiError.plain("不支持的支付方式");
        }
        return channel;
    }

    /** CommonPayParams {hospital_id, trade_no} -> OrderInfoBean with order_status and his_message. */
    private Object qryOrderStatus(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        return ownOrder(a, Json.str(d, "trade_no")).deepCopy();
    }

    /**
     * CommonPayParams {hospital_id (null = all), qry_type OUTPATIENT/INHOSPITAL/ECARDPAY, patient_id, trade_no}
     * -> {list: [OrderInfoBean]}: the user's paid and failed orders of that kind, newest first.
     */
    private Object qryPaidRecord(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String src = QRY_TYPES.get(Json.strOr(d, "qry_type", ""));
        if (src == null) throw ApiError.plain("查询类型错误");
        List<JsonObject> rows = Json.select(store.table("orders"), o -> a.id.equals(Json.str(o, "user_id"))
                && src.equals(Json.str(o, "data_src"))
                && (PAID.equals(Json.str(o, "order_status")) || FAILED.equals(Json.str(o, "order_status")))
                && matches(o, "hospital_id", Json.str(d, "hospital_id"))
                && matches(o, "patient_id", Json.str(d, "patient_id"))
                && matches(o, "trade_no", Json.str(d, "trade_no")));
        rows.sort(Comparator.comparing((JsonObject o) -> Json.strOr(o, "update_time", "")).reversed());
        return Json.list(rows);
    }

    /**
     * Test hook behind {@link StubServer#markOrderPaid}: what the notice of WeChat Pay or Alipay would do
     * for an order sent to them and not yet paid.
     */
    static boolean markPaid(Store store, String tradeNo) {
        for (JsonObject o : store.table("orders")) {
            if (tradeNo != null && tradeNo.equals(Json.str(o, "trade_no"))) {
                if (PAID.equals(Json.str(o, "order_status")) || !List.of("wechatApp", "alipayApp").contains(Json.strOr(o, "pay_type", ""))) return false;
                new PaymentEndpoints(store).pay(o);
                return true;
            }
        }
        return false;
    }

    /** Marks the order paid and does what it paid for. */
    private void pay(JsonObject order) {
        order.addProperty("order_status", PAID);
        order.remove("his_message");
        order.addProperty("update_time", Store.now());
        order.addProperty("payTime", Store.now());
        String src = Json.str(order, "data_src");
        String hospitalId = Json.str(order, "hospital_id");
        String patientId = Json.str(order, "patient_id");
        BigDecimal amount = money(Json.str(order, "order_amount"));
        switch (src) {
            case "register", "subscription" -> {
                for (JsonObject r : store.table("registrations")) {
                    if (!Json.eq("user_id", Json.str(order, "user_id")).test(r)) continue;
                    String biz = Json.str(order, "biz_id");
                    boolean self = "2".equals(Json.str(r, "type")) && (biz.equals(Json.str(r, "register_id")) || biz.equals(Json.str(r, "id")));
                    if (self) {
                        r.addProperty("status", "2");
                        r.addProperty("update_date", Store.now());
                        String sub = Json.str(r, "subscription_id");
                        if (!Json.isBlank(sub)) {
                            for (JsonObject s : store.table("registrations")) {
                                if ("1".equals(Json.str(s, "type")) && Json.eq("user_id", Json.str(order, "user_id")).test(s)
                                        && (sub.equals(Json.str(s, "subscription_id")) || sub.equals(Json.str(s, "id")))) {
                                    s.addProperty("status", "2");
                                }
                            }
                        }
                    }
                }
            }
            case "hisSrc" -> {
                List<String> ids = Arrays.asList(Json.strOr(order, "biz_id", "").split(","));
                for (JsonObject b : store.table("outpatientBills")) {
                    if (Json.eq("hospital_id", hospitalId).test(b) && Json.eq("patient_id", patientId).test(b) && ids.contains(Json.str(b, "his_id"))) {
                        b.addProperty("paid", true);
                        b.addProperty("trade_no", Json.str(order, "trade_no"));
                    }
                }
            }
            case "prepaySrc" -> {
                for (JsonObject ad : store.table("inpatientAdmissions")) {
                    if (Json.eq("hospital_id", hospitalId).test(ad) && Json.eq("patient_id", patientId).test(ad) && Json.bool(ad, "in_hospital") == Boolean.TRUE) {
                        ad.addProperty("deposit", text(money(Json.str(ad, "deposit")).add(amount)));
                        break;
                    }
                }
            }
            default -> {
                JsonObject card = eCard(hospitalId, patientId);
                card.addProperty("balance", text(money(Json.str(card, "balance")).add(amount)));
            }
        }
    }

    // ----- helpers -----

    private static boolean isBooking(String src) {
        return src.equals("register") || src.equals("subscription");
    }

    /** A registration ("2"), also one made from an appointment, waits for payment at "1". */
    private static List<String> unpaidStatus(String src) {
        return List.of("1");
    }

    private JsonObject booking(Account a, String src, String bizId) {
        // "subscription" orders are those of a registration made from an appointment: biz_id is its register_id too
        String type = "2";
        String key = "register_id";
        for (JsonObject r : store.table("registrations")) {
            if (type.equals(Json.str(r, "type")) && a.id.equals(Json.str(r, "user_id"))
                    && (bizId.equals(Json.str(r, key)) || bizId.equals(Json.str(r, "id")))) {
                return r;
            }
        }
        return null;
    }

    /** The user's patient, after the hospital's card check (codes 5/6/7). */
    private JsonObject checkedPatient(JsonObject d, Account a) throws ApiError {
        JsonObject patient = patient(a, Json.str(d, "patient_id"));
        String hospitalId = Json.required(d, "hospital_id", "请选择医院");
        Store.requireCard(a, Json.str(patient, "patient_id"), hospitalId, store.hospital(hospitalId));
        return patient;
    }

    private static JsonObject patient(Account a, String patientId) throws ApiError {
        JsonObject p = a.patient(patientId);
        if (p == null) throw ApiError.plain("就诊人不存在");
        return p;
    }

    /** The hospital's own card of the patient, else the social card. */
    private static String cardNo(Account a, JsonObject patient, String hospitalId) {
        JsonObject card = a.card(Json.str(patient, "patient_id"), hospitalId);
        return card != null ? Json.strOr(card, "patient_card", "") : Json.strOr(patient, "patient_card", "");
    }

    private List<JsonObject> visits(String hospitalId, String patientId) {
        return Json.select(store.table("outpatientVisits"), v -> Json.eq("hospital_id", hospitalId).test(v) && Json.eq("patient_id", patientId).test(v));
    }

    private List<JsonObject> unpaidBills(String hospitalId, String patientId, String clinicNo) {
        return Json.select(store.table("outpatientBills"), b -> Json.eq("hospital_id", hospitalId).test(b)
                && Json.eq("patient_id", patientId).test(b) && Json.bool(b, "paid") != Boolean.TRUE
                && (Json.isBlank(clinicNo) || clinicNo.equals(Json.str(b, "clinic_no"))));
    }

    /** The bill (paid or not) of one of the user's patients. */
    private JsonObject ownBill(Account a, String hospitalId, String patientId, String hisId) throws ApiError {
        patient(a, patientId);
        for (JsonObject b : store.table("outpatientBills")) {
            if (Json.eq("his_id", hisId).test(b) && Json.eq("patient_id", patientId).test(b) && Json.eq("hospital_id", hospitalId).test(b)) return b;
        }
        throw ApiError.plain("未查询到缴费单据");
    }

    private static List<JsonObject> items(JsonObject bill) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray items = bill.getAsJsonArray("items");
        if (items != null) for (JsonElement e : items) out.add(e.getAsJsonObject().deepCopy());
        return out;
    }

    /** The patient's admission at the hospital with this serial number, or the one still open if none is given. */
    private JsonObject admission(String hospitalId, String patientId, String serialNumber) throws ApiError {
        for (JsonObject ad : store.table("inpatientAdmissions")) {
            if (Json.eq("hospital_id", hospitalId).test(ad) && Json.eq("patient_id", patientId).test(ad)
                    && (Json.isBlank(serialNumber) ? Json.bool(ad, "in_hospital") == Boolean.TRUE : serialNumber.trim().equals(Json.str(ad, "serial_number")))) {
                return ad;
            }
        }
        throw ApiError.plain("未查询到该就诊人的住院信息");
    }

    private List<JsonObject> expenses(JsonObject admission, String date) {
        return Json.select(store.table("inpatientExpenses"), e -> Json.eq("hospital_id", Json.str(admission, "hospital_id")).test(e)
                && Json.eq("serial_number", Json.str(admission, "serial_number")).test(e)
                && (date == null || date.equals(Json.str(e, "fee_date"))));
    }

    /** The patient's e-card at the hospital (the row itself), made with a balance of 0 on first use. */
    private JsonObject eCard(String hospitalId, String patientId) {
        for (JsonObject card : store.table("eCards")) {
            if (Json.eq("hospital_id", hospitalId).test(card) && Json.eq("patient_id", patientId).test(card)) return card;
        }
        JsonObject card = new JsonObject();
        card.addProperty("hospital_id", hospitalId);
        card.addProperty("patient_id", patientId);
        card.addProperty("balance", "0.00");
        store.table("eCards").add(card);
        return card;
    }

    private JsonObject ownOrder(Account a, String tradeNo) throws ApiError {
        for (JsonObject o : store.table("orders")) {
            if (Json.eq("trade_no", tradeNo).test(o) && a.id.equals(Json.str(o, "user_id"))) return o;
        }
        throw ApiError.plain("订单不存在");
    }

    private boolean functionOpen(String hospitalId, String code) {
        for (JsonObject f : store.hospitalFunctions) {
            if (Json.eq("hospital_id", hospitalId).test(f) && Json.eq("function_code", code).test(f)) return Json.bool(f, "function_status") == Boolean.TRUE;
        }
        return false;
    }

    private String areaName(String hospitalId, String areaId) {
        for (JsonObject area : store.hospitalAreas) {
            if (Json.eq("hospital_id", hospitalId).test(area) && Json.eq("hospital_area_id", areaId).test(area)) return Json.str(area, "area_name");
        }
        return "";
    }

    /** A new unique 18-digit trade number: time stamp and a counter. */
    private String tradeNo() {
        String stamp = Store.now().replaceAll("\\D", "");
        for (int n = 1; ; n++) {
            String no = stamp + String.format("%04d", n);
            if (store.table("orders").stream().noneMatch(Json.eq("trade_no", no))) return no;
        }
    }

    private static boolean matches(JsonObject row, String key, String wanted) {
        return Json.isBlank(wanted) || wanted.equals(Json.str(row, key));
    }

    private static BigDecimal money(String s) {
        return new BigDecimal(s == null || s.isBlank() ? "0" : s.trim()).setScale(2, RoundingMode.HALF_UP);
    }

    private static String text(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
