/*
 * Stand-in test replacement of the app's backend (the eHospitalArea JSON API), for local runs and
 * tests only. It is not the production server.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The online-pharmacy endpoints: pharmacies, the region tree, delivery addresses, pharmacy orders
 * made from the web shop's order JSON and their payment, and the user's drug orders.
 * Tables of the seed: "pharmacies" (DispenSaryListBean), "regions" ({city_code, city_name,
 * parent_code}), "pharmacyAddresses" (PharmacyMyAddress + user_id), "pharmacyOrders" (one row per
 * order made by pharmacy/createOrder, status "1" unpaid / "3" paid) and "drugOrders"
 * (PharmacyDrugListBean + PharmacyDetailBean fields + user_id; a paid pharmacy order adds one).
 */
final class PharmacyEndpoints {
    private static final String PHONE = "^\\d{11}$";
    static final String UNPAID = "1";
    static final String PAID = "3";
    static final String NOT_SHIPPED = "未发货";
    static final String SHIPPED = "已发货";
    static final String RECEIVED = "已收货";

    private final Store store;

    private PharmacyEndpoints(Store store) {
        this.store = store;
    }

    static void install(StubServer s, Store store) {
        PharmacyEndpoints e = new PharmacyEndpoints(store);
        s.route("pharmacy/findPharmacy", true, e::findPharmacy);
        s.route("manager/cities/qryListByParentCode", true, e::qryListByParentCode);
        s.route("pharmacy/findMyAddr", true, e::findMyAddr);
        s.route("pharmacy/insertMyAddr", true, e::insertMyAddr);
        s.route("pharmacy/updateMyAddr", true, e::updateMyAddr);
        s.route("pharmacy/deleteMyAddr", true, e::deleteMyAddr);
        s.route("pharmacy/createOrder", true, e::createOrder);
        s.route("pharmacy/UnifiedOrder", true, e::unifiedOrder);
        s.route("pharmacy/appQryOrderStatus", true, e::appQryOrderStatus);
        s.route("pharmacy/findDrugList", true, e::findDrugList);
        s.route("pharmacy/findDrugDetail", true, e::findDrugDetail);
        s.route("pharmacy/receivedGoods", true, e::receivedGoods);
        s.route("pharmacy/refund", true, e::refund);
    }

    // ----- pharmacies and regions -----

    /** {} -> {list: [DispenSaryListBean]}. */
    private Object findPharmacy(JsonObject d, Account a, StubServer.Call c) {
        return Json.list(Json.select(store.table("pharmacies"), r -> true));
    }

    /** QueryHospitalListParams {city_code: the parent ("" or absent = provinces)} -> {list: [CityInfoBean]}. */
    private Object qryListByParentCode(JsonObject d, Account a, StubServer.Call c) {
        String parent = Json.strOr(d, "city_code", "").trim();
        return Json.list(Json.select(store.table("regions"), r -> parent.equals(Json.strOr(r, "parent_code", ""))));
    }

    // ----- addresses -----

    /** {} -> {list: [PharmacyMyAddress]} of the token's user. */
    private Object findMyAddr(JsonObject d, Account a, StubServer.Call c) {
        return Json.list(Json.select(store.table("pharmacyAddresses"), Json.eq("user_id", a.id)));
    }

    /** AddressParams {name, phone, province, city, district, street, addr, is_default} -> {}. The first address is the default. */
    private Object insertMyAddr(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.newId("addr"));
        row.addProperty("user_id", a.id);
        fillAddress(row, d);
        boolean first = Json.select(store.table("pharmacyAddresses"), Json.eq("user_id", a.id)).isEmpty();
        setDefault(a, row, first || Boolean.TRUE.equals(Json.bool(d, "is_default")));
        store.table("pharmacyAddresses").add(row);
        return new JsonObject();
    }

    /** AddressParams {id + the fields of insertMyAddr} -> {}. is_default true clears the user's other defaults. */
    private Object updateMyAddr(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        JsonObject row = address(a, Json.required(d, "id", "地址不存在"));
        fillAddress(row, d);
        setDefault(a, row, Boolean.TRUE.equals(Json.bool(d, "is_default")));
        return new JsonObject();
    }

    /** CommonParams {id} -> {}. */
    private Object deleteMyAddr(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        store.table("pharmacyAddresses").remove(address(a, Json.required(d, "id", "地址不存在")));
        return new JsonObject();
    }

    private JsonObject address(Account a, String id) throws ApiError {
        for (JsonObject r : store.table("pharmacyAddresses")) {
            if (Json.eq("id", id).test(r) && Json.eq("user_id", a.id).test(r)) return r;
        }
        throw ApiError.plain("地址不存在");
    }

    private static void fillAddress(JsonObject row, JsonObject d) throws ApiError {
        row.addProperty("name", Json.required(d, "name", "请输入姓名"));
        String phone = Json.required(d, "phone", "请输入电话");
        if (!phone.matches(PHONE)) throw ApiError.plain("请输入正确的手机号");
        row.addProperty("phone", phone);
        row.addProperty("province", Json.required(d, "province", "请输入省份"));
        row.addProperty("city", Json.required(d, "city", "请输入城市"));
        row.addProperty("district", Json.required(d, "district", "请输入地区/县"));
        row.addProperty("street", Json.strOr(d, "street", "").trim());
        row.addProperty("addr", Json.required(d, "addr", "请输入详细地址"));
    }

    private void setDefault(Account a, JsonObject row, boolean isDefault) {
        if (isDefault) {
            for (JsonObject r : store.table("pharmacyAddresses")) {
                if (Json.eq("user_id", a.id).test(r)) r.addProperty("is_default", false);
            }
        }
        row.addProperty("is_default", isDefault);
    }

    // ----- pharmacy orders -----

    /**
     * PharmacyOderParams (the web shop's order JSON plus pharmacy_id) -> PharmacyCreateOrderBean.
     * The amount is totalExpenses + distributiondFee; the order starts unpaid.
     */
    private Object createOrder(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        JsonObject pharmacy = pharmacy(Json.required(d, "pharmacy_id", "药房不存在"));
        Json.required(d, "recipient", "请选择收货地址");
        Json.required(d, "tel", "请选择收货地址");
        JsonArray drugs = d.has("drugList") && d.get("drugList").isJsonArray() ? d.getAsJsonArray("drugList") : new JsonArray();
        if (drugs.size() == 0) throw ApiError.plain("请选择药品");
        double total = number(d, "totalExpenses");
        double fee = number(d, "distributiondFee");
        if (total <= 0) throw ApiError.plain("订单金额错误");
        JsonObject order = d.deepCopy();
        order.addProperty("id", Store.newId("pharmacy-order"));
        order.addProperty("trade_no", "PH" + System.currentTimeMillis() + (store.table("pharmacyOrders").size() + 1));
        order.addProperty("user_id", a.id);
        order.addProperty("pharmacyName", Json.strOr(pharmacy, "name", ""));
        order.addProperty("order_amount", money(total + fee));
        order.addProperty("status", UNPAID);
        order.addProperty("create_time", Store.now());
        store.table("pharmacyOrders").add(order);
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id", "trade_no", "pharmacy_id", "user_id", "order_amount"}) out.add(k, order.get(k));
        return out;
    }

    /**
     * PharmacyParams {pharmacy_id, id, trade_no, order_amount, pay_type} -> OrderChannelInfoBean for
     * the WeChat or Alipay app. The billing services are not rebuilt: the order stays unpaid until
     * a test marks it paid ({@link StubServer#markPharmacyOrderPaid}).
     */
    private Object unifiedOrder(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        JsonObject order = order(a, Json.required(d, "id", "订单不存在"));
        if (!Json.eq("trade_no", Json.str(d, "trade_no")).test(order)) throw ApiError.plain("订单不存在");
        if (PAID.equals(Json.str(order, "status"))) throw ApiError.plain("订单已支付");
        String payType = Json.strOr(d, "pay_type", "");
        JsonObject out = new JsonObject();
        out.addProperty("trade_no", Json.str(order, "trade_no"));
        String nonce = Store.newId("nonce");
        if (payType.equals("wechatApp")) {
            out.addProperty("appid", "wx-stub-app");
            out.addProperty("partnerid", "stub-partner");
            out.addProperty("prepayid", "prepay-" + Json.str(order, "id"));
            out.addProperty("packageid", "Sign=WXPay");
            out.addProperty("noncestr", nonce);
            out.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is only the nonce, not the signature that WeChat Pay computes over appid,
            // partnerid, prepayid, package, noncestr and timestamp with the merchant key, so these
            // values cannot open a real WeChat payment.
            out.addProperty("sign", nonce);
            out.addProperty("signType", "MD5");
        } else if (payType.equals("alipayApp")) {
            // The body is an unsigned query string with only out_trade_no, total_amount and
            // subject, whereas a real Alipay app order string also carries app_id, method,
            // biz_content and a signature, so the Alipay SDK cannot pay with it.
            out.addProperty("body", "out_trade_no=" + Json.str(order, "trade_no") + "&total_amount="
                    + Json.str(order, "order_amount") + "&subject=" + Json.str(order, "pharmacyName"));
        } else {
            throw ApiError.plain("不支持的支付方式");
        }
        order.addProperty("pay_type", payType);
        return out;
    }

    /** PharmacyParams {order_id (= the order's id)} -> OrderInfoBean {status, pharmacyName, payTime, ...}. */
    private Object appQryOrderStatus(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        JsonObject order = order(a, Json.required(d, "order_id", "订单不存在"));
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id", "trade_no", "pharmacy_id", "order_amount", "status", "pharmacyName", "pay_type", "create_time"}) {
            out.add(k, order.get(k));
        }
        out.addProperty("payTime", Json.strOr(order, "payTime", ""));
        return out;
    }

    /**
     * Marks the user's pharmacy order paid (status "3") and hands it to the pharmacy: it becomes a
     * drug order not yet shipped. False if there is no unpaid order with this id.
     */
    static boolean markPaid(Store store, String orderId) {
        JsonObject order = null;
        for (JsonObject r : store.table("pharmacyOrders")) if (Json.eq("id", orderId).test(r)) order = r;
        if (order == null || PAID.equals(Json.str(order, "status"))) return false;
        order.addProperty("status", PAID);
        order.addProperty("payTime", Store.now());
        JsonObject drug = new JsonObject();
        drug.addProperty("id", Store.newId("drug-order"));
        drug.add("user_id", order.get("user_id"));
        drug.add("pharmacy_id", order.get("pharmacy_id"));
        drug.add("pharmacy_order_id", order.get("trade_no"));
        drug.add("trade_no", order.get("trade_no"));
        drug.add("pharmacy_name", order.get("pharmacyName"));
        drug.add("create_time", order.get("payTime"));
        drug.add("total_expense", order.get("order_amount"));
        drug.addProperty("discount_expense", "");
        drug.addProperty("take_over_status", "0");
        drug.addProperty("delivery_status", NOT_SHIPPED);
        drug.addProperty("phamacy_order_status", "已支付");
        drug.add("name", order.get("recipient"));
        drug.add("phone", order.get("tel"));
        drug.addProperty("addr", Json.strOr(order, "province", "") + Json.strOr(order, "city", "")
                + Json.strOr(order, "district", "") + Json.strOr(order, "address", ""));
        JsonObject pharmacy = null;
        for (JsonObject p : store.table("pharmacies")) if (Json.eq("id", Json.str(order, "pharmacy_id")).test(p)) pharmacy = p;
        drug.addProperty("distributiond_addr", Json.strOr(pharmacy, "address", ""));
        drug.add("distributiond_type", order.get("distributiondType"));
        drug.addProperty("distributiond_fee", money(Double.parseDouble(Json.strOr(order, "distributiondFee", "0"))));
        JsonArray lines = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("drugList")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject line = new JsonObject();
            line.addProperty("drug_name", Json.strOr(in, "drug_name", Json.strOr(in, "name", "")));
            line.addProperty("drug_count", Json.strOr(in, "drug_count", Json.strOr(in, "count", "1")));
            line.addProperty("drug_amount", Json.strOr(in, "drug_amount", Json.strOr(in, "amount", "")));
            lines.add(line);
        }
        drug.add("list", lines);
        store.table("drugOrders").add(drug);
        return true;
    }

    private JsonObject order(Account a, String id) throws ApiError {
        for (JsonObject r : store.table("pharmacyOrders")) {
            if (Json.eq("id", id).test(r) && Json.eq("user_id", a.id).test(r)) return r;
        }
        throw ApiError.plain("订单不存在");
    }

    private JsonObject pharmacy(String id) throws ApiError {
        for (JsonObject p : store.table("pharmacies")) if (Json.eq("id", id).test(p)) return p;
        throw ApiError.plain("药房不存在");
    }

    // ----- drug orders -----

    /** AddressParams (unused) -> {list: [PharmacyDrugListBean]} of the user, newest first. */
    private Object findDrugList(JsonObject d, Account a, StubServer.Call c) {
        List<JsonObject> rows = Json.select(store.table("drugOrders"), Json.eq("user_id", a.id));
        rows.sort(Comparator.comparing((JsonObject r) -> Json.strOr(r, "create_time", "")).reversed());
        for (JsonObject r : rows) r.remove("list");
        return Json.list(rows);
    }

    /** PharmacyParams {pharmacy_order_id: the list item's id, or its pharmacy_order_id} -> PharmacyDetailBean. */
    private Object findDrugDetail(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        return drugOrder(a, Json.required(d, "pharmacy_order_id", "订单不存在")).deepCopy();
    }

    /** PharmacyParams {pharmacy_id, pharmacy_order_id, order_id (= item id), amount} -> {}; a shipped order becomes received. */
    private Object receivedGoods(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        JsonObject row = drugOrder(a, Json.required(d, "order_id", "订单不存在"));
        String delivery = Json.str(row, "delivery_status");
        if (RECEIVED.equals(delivery)) throw ApiError.plain("该订单已确认收货");
        if (!SHIPPED.equals(delivery)) throw ApiError.plain("药房尚未发货");
        row.addProperty("delivery_status", RECEIVED);
        row.addProperty("take_over_status", "1");
        row.addProperty("phamacy_order_status", "已完成");
        return new JsonObject();
    }

    /** Same fields as receivedGoods -> {}; records the refund request once. */
    private Object refund(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        JsonObject row = drugOrder(a, Json.required(d, "order_id", "订单不存在"));
        if (Json.strOr(row, "phamacy_order_status", "").startsWith("退款")) throw ApiError.plain("已申请退款");
        row.addProperty("phamacy_order_status", "退款申请中");
        row.addProperty("is_first_refund", false);
        return new JsonObject();
    }

    private JsonObject drugOrder(Account a, String id) throws ApiError {
        for (JsonObject r : store.table("drugOrders")) {
            if ((Json.eq("id", id).test(r) || Json.eq("pharmacy_order_id", id).test(r)) && Json.eq("user_id", a.id).test(r)) {
                return r;
            }
        }
        throw ApiError.plain("订单不存在");
    }

    // ----- helpers -----

    private static double number(JsonObject d, String key) throws ApiError {
        try {
            return Double.parseDouble(Json.strOr(d, key, "0"));
        } catch (NumberFormatException e) {
            throw ApiError.plain("订单金额错误");
        }
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }
}
