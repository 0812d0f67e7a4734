/*
 * Drives the online pharmacy screens under Robolectric against the backend behind `server`,
 * signing in through `AuthTest` at the start of each test. Screens are reached by tapping through
 * from the main pager (`fromMain`, `openShop`) or are started straight from an intent. Tests then
 * assert on view text, toasts and the intents that were started. Backend state is checked
 * separately through `api`, which posts its own JSON envelope with the app's current token, so
 * each check runs only once the screen's own call has answered (`waitFor`). No shop web page is
 * loaded: `orderFromShop` hands HTML straight to the `JsInteration` object registered as "god",
 * and that is where the pay flow gets its `PharmacyCreateOrderBean`.
 */
package com.torrivio.jining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appframe.app.MyApplication;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torrivio.jining.databean.OrderInfoBean;
import com.torrivio.jining.databean.PharmacyCreateOrderBean;
import com.torrivio.jining.view.activity.DispenSaryDetailActivity;
import com.torrivio.jining.view.activity.DispenSaryListActivity;
import com.torrivio.jining.view.activity.DispenSaryOLActivity;
import com.torrivio.jining.view.activity.DispenSaryShopActivity;
import com.torrivio.jining.view.activity.InsertUpdateAddressActivity;
import com.torrivio.jining.view.activity.MainPagerActivity;
import com.torrivio.jining.view.activity.MyAddressActivity;
import com.torrivio.jining.view.activity.MyDrugsActivity;
import com.torrivio.jining.view.activity.PayOrderActivity;
import com.torrivio.jining.view.activity.PayResultActivity;
import com.torrivio.jining.view.activity.SelectAddressActivity;
import com.torrivio.jining.view.widget.JsInteration;
import com.torrivio.jining.wxapi.WXPayEntryActivity;

/** The online pharmacy: delivery addresses, the disclaimer, pharmacies, the shop's order and its payment, my drugs. */
public class PharmacyTest extends AppTestBase {

    // ----- addresses -----

    @Test
    public void addAddressPickingTheRegionLevelByLevel() {
        // The address card is on page 2 of the main pager. The list loads asynchronously, so the
        // test waits until the adapter holds the demo account's two addresses.
        MyAddressActivity mine = (MyAddressActivity) fromMain(AuthTest.loginToMain(), 2, R.id.card_address);
        ListView list = mine.findViewById(R.id.lst_address);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        click(mine.findViewById(R.id.btn_insert));
        InsertUpdateAddressActivity add = (InsertUpdateAddressActivity) follow(mine);
        assertEquals("新增地址", text(add, R.id.tv_title));

        // Saving an empty form stops at the first missing field, the name. Once the name is
        // filled, the next save stops at the phone, so fields are reported one at a time in form
        // order.
        click(add.findViewById(R.id.tv_title_right));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.txt_user)).setText("李华");
        click(add.findViewById(R.id.tv_title_right));
        assertEquals("请输入电话", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.txt_phone)).setText("13900000001");

        click(add.findViewById(R.id.rl_district));
        // The picker is started for a result. Its intent is taken here and reused, both to build
        // the picker and later to match the result in `receiveResult`.
        Intent pickIntent = nextStarted(add);
        SelectAddressActivity pick = start(SelectAddressActivity.class, pickIntent);
        // Each `pickRow` waits for that level's list to load before tapping it. After the third
        // level the picker finishes itself, which the next assertion checks.
        pickRow(pick, "山东省");
        pickRow(pick, "济宁市");
        pickRow(pick, "曲阜市");
        assertTrue(pick.isFinishing());
        // Robolectric does not route the result back by itself, so the picker's result code and
        // intent are handed to the add screen by hand.
        shadowOf(add).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // The form joins the three levels with a backspace character, while the saved list row
        // below shows them run together with the street.
        assertEquals("山东省\b济宁市\b曲阜市", text(add, R.id.txt_district));

        ((EditText) add.findViewById(R.id.txt_address)).setText("鼓楼大街9号");
        click(add.findViewById(R.id.tv_title_right));
        // The save goes to the backend and the screen finishes only after the reply, so the toast
        // is checked after waiting for `isFinishing`.
        waitFor(add::isFinishing);
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());

        // A fresh screen reloads the list from the backend. The new address is the third row
        // (index 2) after the two demo ones.
        ListView again = start(MyAddressActivity.class, null).findViewById(R.id.lst_address);
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getCount() == 3);
        View row = again.getAdapter().getView(2, null, again);
        assertEquals("李华", text(row, R.id.txt_name));
        assertEquals("山东省济宁市曲阜市鼓楼大街9号", text(row, R.id.txt_address));
    }

    @Test
    public void editAddressKeepsItsRegion() {
        AuthTest.loginToMain();
        MyAddressActivity mine = start(MyAddressActivity.class, null);
        ListView list = mine.findViewById(R.id.lst_address);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Row 0 is the demo default address (张明). Its edit link opens the same form in edit mode,
        // prefilled.
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.txt_edit));
        InsertUpdateAddressActivity edit = (InsertUpdateAddressActivity) follow(mine);
        assertEquals("修改地址", text(edit, R.id.tv_title));
        assertEquals("张明", ((EditText) edit.findViewById(R.id.txt_user)).getText().toString());

        ((EditText) edit.findViewById(R.id.txt_address)).setText("红星中路1号");
        click(edit.findViewById(R.id.tv_title_right));
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The backend record changed only its street; district and default flag are kept from
        // before.
        JsonObject saved = addresses().get(0).getAsJsonObject();
        assertEquals("红星中路1号", saved.get("addr").getAsString());
        assertEquals("任城区", saved.get("district").getAsString());
        assertTrue(saved.get("is_default").getAsBoolean());
    }

    @Test
    public void makeAnotherAddressTheDefaultThenDeleteOne() {
        AuthTest.loginToMain();
        MyAddressActivity mine = start(MyAddressActivity.class, null);
        ListView list = mine.findViewById(R.id.lst_address);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Tapping the second row's default toggle moves the flag: afterwards row 1 is default and
        // row 0 is not.
        click(list.getAdapter().getView(1, null, list).findViewById(R.id.ll_defalut));
        waitFor(() -> "修改默认地址成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray rows = addresses();
        assertFalse(rows.get(0).getAsJsonObject().get("is_default").getAsBoolean());
        assertTrue(rows.get(1).getAsJsonObject().get("is_default").getAsBoolean());

        click(list.getAdapter().getView(0, null, list).findViewById(R.id.txt_delete));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button cancels, so the backend still holds both addresses. The positive one
        // below deletes row 0, leaving `addr-demo-2`.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, addresses().size());
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.txt_delete));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("addr-demo-2", addresses().get(0).getAsJsonObject().get("id").getAsString());
    }

    // ----- disclaimer, pharmacies, shop, payment -----

    @Test
    public void agreeingWithoutAddressAsksForOne() throws IOException {
        AuthTest.loginToMain();
        // Every address is deleted through the backend directly, so the disclaimer screen finds
        // none.
        for (JsonElement a : addresses()) api("pharmacy/deleteMyAddr", "{\"id\":\"" + a.getAsJsonObject().get("id").getAsString() + "\"}");
        DispenSaryOLActivity disclaimer = start(DispenSaryOLActivity.class, null);
        // With no address, agreeing does not move on; it shows an info text and an add-address
        // button instead.
        click(disclaimer.findViewById(R.id.btn_submit));
        View add = disclaimer.findViewById(R.id.btn_address);
        waitFor(add::isShown);
        assertTrue(disclaimer.findViewById(R.id.txt_info).isShown());
        add.performClick();
        Intent next = nextStarted(disclaimer);
        assertEquals(InsertUpdateAddressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("新增地址", next.getStringExtra("TitleName"));
    }

    @Test
    public void shopOrderIsPaidThroughPayOrder() throws IOException {
        // The disclaimer is reached from page 0's online pharmacy entry, as a user would.
        DispenSaryOLActivity disclaimer = (DispenSaryOLActivity) fromMain(AuthTest.loginToMain(), 0, R.id.online_dispensary);
        PharmacyCreateOrderBean order = orderFromShop(disclaimer);
        // 56.50 is the 51.50 drug total in `orderJson` plus the 5.00 delivery fee.
        assertEquals("56.50", order.order_amount);
        assertEquals("pharmacy-1", order.pharmacy_id);

        // Built with a controller rather than `start`, so the test can later pause and resume it;
        // that resume is what makes the screen query the payment status.
        ActivityController<PayOrderActivity> controller =
                Robolectric.buildActivity(PayOrderActivity.class, orderIntent(order)).setup();
        PayOrderActivity pay = controller.get();
        assertEquals("56.50", text(pay, R.id.tv_total_money));
        ((RadioGroup) pay.findViewById(R.id.pay_group)).check(R.id.rb_wechat_pay);
        click(pay.findViewById(R.id.btn_go_pay));
        shadowOf(Looper.getMainLooper()).idle();
        // With WeChat chosen and the app not installed, tapping pay starts nothing.
        assertNull(shadowOf(pay).getNextStartedActivity()); // WeChat is not installed here: nothing is paid

        try {
            // WeChat reports the payment to the app's callback screen, then the pay screen resumes
            WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            PayResp resp = new PayResp();
            resp.errCode = 0;
            entry.onResp(resp);
            // the backend learns of it a moment later: the screen finds it unpaid once and asks again 2 s on
            PaymentTest.withInstantNetwork(() -> controller.pause().resume());
            assertNull(shadowOf(pay).peekNextStartedActivity());
            // The order is marked paid on the server only now, between the first status query and
            // the retry.
            assertTrue(server.markPharmacyOrderPaid(order.id));
            // Advancing 2 s fires the rescheduled query, which now sees the order paid and opens
            // the result screen with the paid order.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent result = nextStarted(pay);
            assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
            assertTrue(result.getBooleanExtra("isPaySuccess", false));
            OrderInfoBean paid = (OrderInfoBean) result.getSerializableExtra("payOrder");
            assertEquals("药品购买", paid.fee_type);
            assertEquals(order.trade_no, paid.trade_no);
            assertEquals("济宁仁和大药房（演示）", paid.hospital_name);
        } finally {
            // `sPaySuccess` is static, so it is set back to false in `finally` whether or not the
            // block failed; later tests then start without it.
            WXPayEntryActivity.sPaySuccess = false;
        }

        // My drugs now lists two orders, and row 0 shows the new one as not shipped.
        ListView drugs = start(MyDrugsActivity.class, null).findViewById(R.id.lst_drugs);
        waitFor(() -> drugs.getAdapter() != null && drugs.getAdapter().getCount() == 2);
        assertEquals("未发货", text(drugs.getAdapter().getView(0, null, drugs), R.id.txt_status));
        // a paid order is not paid twice
        JsonObject again = api("pharmacy/UnifiedOrder", "{\"id\":\"" + order.id + "\",\"trade_no\":\"" + order.trade_no + "\",\"pay_type\":\"alipayApp\"}");
        assertEquals("订单已支付", again.get("responseMessage").getAsString());
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysUnpaid() throws IOException {
        AuthTest.loginToMain();
        PharmacyCreateOrderBean order = orderFromShop(start(DispenSaryOLActivity.class, null));
        PayOrderActivity pay = start(PayOrderActivity.class, orderIntent(order));
        ((RadioGroup) pay.findViewById(R.id.pay_group)).check(R.id.rb_ali_pay);
        click(pay.findViewById(R.id.btn_go_pay));
        // With Alipay, the app opens the result screen reporting failure, and the backend's status
        // for the order stays "1".
        Intent result = nextStarted(pay);
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertFalse(result.getBooleanExtra("isPaySuccess", false));
        assertEquals("1", api("pharmacy/appQryOrderStatus", "{\"order_id\":\"" + order.id + "\"}")
                .getAsJsonObject("responseData").get("status").getAsString());
    }

    @Test
    public void shopPageWithoutAnOrderOrWithoutDrugsMakesNoOrder() {
        AuthTest.loginToMain();
        DispenSaryShopActivity shop = openShop(start(DispenSaryOLActivity.class, null));
        JsInteration god = bridge(shop);
        ShadowToast.reset();
        // A page with no order JSON gets no reaction at all: no toast and, by the later check, no
        // pay screen.
        god.gethtml("<head><script>var cart = {\"a\":1};</script></head><body><p>购物车为空</p></body>");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());

        // An order whose `drugList` is empty (`withDrugs` false), wrapped in `pre`, is refused
        // with "请选择药品" and starts nothing.
        god.gethtml("<body><pre>" + orderJson(shopJson(shop), false) + "</pre></body>");
        waitFor(() -> "请选择药品".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(shop).getNextStartedActivity());

        // A volume key press does not close the shop screen.
        shop.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(shop.isFinishing());
    }

    @Test
    public void aTouchedPharmacyPictureStripStopsTurningOnceTheListCloses() {
        AuthTest.loginToMain();
        DispenSaryOLActivity disclaimer = start(DispenSaryOLActivity.class, null);
        click(disclaimer.findViewById(R.id.btn_submit));
        ActivityController<DispenSaryListActivity> pharmacies =
                Robolectric.buildActivity(DispenSaryListActivity.class, nextStarted(disclaimer)).setup();
        ListView list = pharmacies.get().findViewById(R.id.lst_dispen_list);
        // The test waits for two laid-out child rows, because the pager is taken from the first
        // real row (`getChildAt`), not from a fresh `getView`.
        waitFor(() -> list.getChildCount() == 2);
        ViewPager pictures = list.getChildAt(0).findViewById(R.id.vp_news);
        long now = SystemClock.uptimeMillis();
        // A down and up at (5,5) count as a touch on the picture strip. After 3 s one turn has
        // happened, landing on item 301.
        pictures.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        pictures.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(301, pictures.getCurrentItem()); // turns every 3 s after the touch

        // After the list screen is destroyed, 9 s (three more periods) pass and the item stays
        // 301, so the timer ends with the screen.
        pharmacies.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(301, pictures.getCurrentItem());
    }

    // ----- my drugs -----

    @Test
    public void myDrugsListOpensDetailWithBarcode() {
        // The my-drugs card is on page 2. Its default tab lists the demo account's one shipped
        // order.
        MyDrugsActivity mine = (MyDrugsActivity) fromMain(AuthTest.loginToMain(), 2, R.id.card_dispensary);
        ListView list = mine.findViewById(R.id.lst_drugs);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("已发货", text(row, R.id.txt_status));
        assertEquals("56.50", text(row, R.id.txt_money));
        // The received tab shows its own order marked 已收货. Tapping back to the not-received tab
        // restores the shipped row used next.
        click(mine.findViewById(R.id.txt_ed));
        assertEquals("已收货", text(list.getAdapter().getView(0, null, list), R.id.txt_status));

        click(mine.findViewById(R.id.txt_un));
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.ll_item));
        DispenSaryDetailActivity detail = (DispenSaryDetailActivity) follow(mine);
        // The detail loads asynchronously, so the test waits until the order number appears.
        waitFor(() -> "PH202405060001".equals(text(detail, R.id.pharmacy_order_id)));
        assertEquals("已发货", text(detail, R.id.delivery_status));
        assertEquals("0元", text(detail, R.id.discount_expense));
        // A non-null drawable means the barcode image was built and set.
        assertTrue(((ImageView) detail.findViewById(R.id.iv_bar_code)).getDrawable() != null);
        ListView lines = detail.findViewById(R.id.lst_info);
        assertEquals(2, lines.getAdapter().getCount());
        // The first drug line shows its count prefixed with "x".
        assertEquals("x2", text(lines.getAdapter().getView(0, null, lines), R.id.drug_count));
    }

    @Test
    public void confirmingReceiptMovesTheOrderToTaken() throws IOException {
        AuthTest.loginToMain();
        MyDrugsActivity mine = start(MyDrugsActivity.class, null);
        ListView list = mine.findViewById(R.id.lst_drugs);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // Confirming receipt removes the only shipped order from this tab, so the empty view
        // shows. The received tab then holds two orders, this one first.
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.btn_confirm));
        waitFor(() -> mine.findViewById(R.id.tv_empty).isShown());
        click(mine.findViewById(R.id.txt_ed));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("已收货", text(list.getAdapter().getView(0, null, list), R.id.txt_status));
        // a second confirmation of the same order is refused
        JsonObject again = api("pharmacy/receivedGoods", "{\"order_id\":\"drug-order-demo-1\"}");
        assertEquals("该订单已确认收货", again.get("responseMessage").getAsString());
    }

    // ----- helpers -----

    /** Opens a screen by its starter's tap on the main screen's page. */
    private static Activity fromMain(MainPagerActivity main, int page, int id) {
        ((ViewPager) main.findViewById(R.id.vp_content)).setCurrentItem(page);
        // Idling lets the selected page attach its views before the card is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        click(main.findViewById(id));
        return follow(main);
    }

    /** Disclaimer → pharmacies → the chosen pharmacy's shop page, as the user goes. */
    private static DispenSaryShopActivity openShop(DispenSaryOLActivity disclaimer) {
        click(disclaimer.findViewById(R.id.btn_submit));
        DispenSaryListActivity pharmacies = (DispenSaryListActivity) follow(disclaimer);
        ListView list = pharmacies.findViewById(R.id.lst_dispen_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The pharmacy list gets the account's addresses as a JSON extra, two entries under
        // "data".
        assertEquals(2, new JsonParser().parse(pharmacies.getIntent().getStringExtra("JSONObject"))
                .getAsJsonObject().getAsJsonArray("data").size());
        // Entering the first pharmacy's shop asks for confirmation in a dialog; confirming starts
        // the shop screen.
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.txt_inshop));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.txt_confirm));
        return (DispenSaryShopActivity) follow(pharmacies);
    }

    /** The "god" object the app registered on the shop's WebView. */
    private static JsInteration bridge(DispenSaryShopActivity shop) {
        WebView web = shop.findViewById(R.id.web_shop);
        // The shadow returns the object the activity registered on its WebView under the name
        // "god".
        return (JsInteration) shadowOf(web).getJavascriptInterface("god");
    }

    private static JsonObject shopJson(DispenSaryShopActivity shop) {
        // The extra holds backslash escapes; removing every backslash makes it parseable JSON. It
        // must carry the demo user's phone.
        JsonObject posted = new JsonParser().parse(shop.getIntent().getStringExtra("JSONObject").replace("\\", "")).getAsJsonObject();
        assertEquals(AuthTest.DEMO_PHONE, posted.get("mobile").getAsString());
        return posted;
    }

    /** The order the shop page makes from the posted default address: two boxes at 25.75 plus 5.00 delivery. */
    private static String orderJson(JsonObject posted, boolean withDrugs) {
        // The posted data must hold an address with `isDefault` true; if more than one does, the
        // last one wins.
        JsonObject address = null;
        for (JsonElement e : posted.getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("isDefault").getAsBoolean()) address = e.getAsJsonObject();
        }
        JsonObject order = new JsonObject();
        // These seven fields are copied unchanged from the default address into the order.
        for (String k : new String[]{"recipient", "tel", "address", "province", "city", "district", "addressId"}) {
            order.add(k, address.get(k));
        }
        // 51.5 plus the 5 delivery fee gives the 56.50 the pay screen is expected to show.
        order.addProperty("totalExpenses", 51.5);
        order.addProperty("distributiondFee", 5);
        order.addProperty("distributiondType", "送货上门");
        order.addProperty("outId", "shop-cart-1");
        JsonArray drugs = new JsonArray();
        if (withDrugs) {
            JsonObject drug = new JsonObject();
            drug.addProperty("drug_name", "阿莫西林胶囊");
            drug.addProperty("drug_count", "2");
            drug.addProperty("drug_amount", "51.50");
            drugs.add(drug);
        }
        order.add("drugList", drugs);
        return order.toString();
    }

    /** The shop page's part: it hands the app a page holding the order; the app makes a pharmacy order of it. */
    private static PharmacyCreateOrderBean orderFromShop(DispenSaryOLActivity disclaimer) {
        DispenSaryShopActivity shop = openShop(disclaimer);
        JsInteration god = bridge(shop);
        // The order JSON sits in `div#order` under the title "确认订单"; this is the page form the app
        // turns into a pay-order intent.
        god.gethtml("<head><title>确认订单</title></head><body><div id=\"order\">" + orderJson(shopJson(shop), true) + "</div></body>");
        Intent pay = nextStarted(shop);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        return (PharmacyCreateOrderBean) pay.getSerializableExtra("PharmacyCreateOrderBean");
    }

    /**
     * Builds the same intent the shop sends, so the pay screen can be opened without going through
     * the shop.
     */
    private static Intent orderIntent(PharmacyCreateOrderBean order) {
        return new Intent(MyApplication.getInstance(), PayOrderActivity.class).putExtra("PharmacyCreateOrderBean", order);
    }

    private static void pickRow(SelectAddressActivity pick, String name) {
        ListView list = pick.findViewById(R.id.lst_address);
        // The one-element array lets the lambda record the index. If several rows match, the last
        // match is used.
        int[] at = {-1};
        waitFor(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                if (name.equals(text(list.getAdapter().getView(i, null, list)))) at[0] = i;
            }
            return at[0] >= 0;
        });
        // The row index is passed as both position and id.
        list.performItemClick(list.getAdapter().getView(at[0], null, list), at[0], at[0]);
    }

    /** A tap; ButterKnife ignores the next tap until the main looper has run once. */
    private static void click(View v) {
        // The assertion fails if the view has no click listener. The idle that follows lets the
        // next tap register, as the helper's note says.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * An `IOException` is rethrown as an `AssertionError`, so callers and lambdas need no
     * `throws`.
     */
    private JsonArray addresses() {
        try {
            return api("pharmacy/findMyAddr", "{}").getAsJsonObject("responseData").getAsJsonArray("list");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The test's own call to the stub backend, with the signed-in user's token. */
    private JsonObject api(String path, String requestData) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("requestToken", MyApplication.getInstance().getToken());
        body.add("requestData", new JsonParser().parse(requestData));
        // The path is appended straight to `server.url()`, so that URL has to end with "/".
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "eHospitalArea/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The whole response is read as UTF-8 JSON. On an HTTP error status,
        // `HttpURLConnection.getInputStream` throws `IOException`, which propagates to the caller.
        return new JsonParser().parse(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
