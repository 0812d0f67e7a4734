/*
 * Robolectric tests that drive the app's payment screens against the stub backend `server` and
 * check what each screen shows after every step. The tests sign in, pick a hospital in
 * `MyApplication`, then click through the screens, handing each started activity on with `follow`,
 * `open` or `nextStarted`. `payByWeChat` finishes a WeChat payment in a fixed order: the stub has
 * not marked the order paid when the screen first checks it, and is marked paid only after that
 * check. `call` posts raw JSON with the session token, so the last test checks the server's order
 * rules without any screen. The current hospital and the stub's order and balance state carry from
 * one step to the next, so the order of steps within a test matters.
 */
package com.torrivio.jining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appframe.app.MyApplication;
import com.torrivio.jining.databean.HospitalInfoBean;
import com.torrivio.jining.databean.OrderInfoBean;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.view.activity.AllPayRecordActivity;
import com.torrivio.jining.view.activity.HospitalCostsActivity;
import com.torrivio.jining.view.activity.ICCardPrePaidActivity;
import com.torrivio.jining.view.activity.OutPatientActivity;
import com.torrivio.jining.view.activity.OutpatientPayActivity;
import com.torrivio.jining.view.activity.PayOrderActivity;
import com.torrivio.jining.view.activity.PayRecordActivity;
import com.torrivio.jining.view.activity.PayResultActivity;
import com.torrivio.jining.view.widget.AddPatientCardDialog;
import com.torrivio.jining.wxapi.WXPayEntryActivity;

/** Payments: outpatient fees, inpatient deposit and charges, e-card top-up and channel, the pay order and its records. */
public class PaymentTest extends AppTestBase {
    /**
     * Hospital ids, used both as the current hospital's id and as `hospital_id` in request bodies;
     * the card-dialog test shows the two hospitals ask for different card fields.
     */
    static final String DY = "jnsdyrmyyadmin";
    static final String QF = "qfsrmyyadmin";

    /** Signs the demo user in and makes the hospital the current one, as the home page's picker does. */
    static void signInAt(String hospitalId, String name) {
        AuthTest.loginToMain();
        // The hospital replaces the app-wide current one, so later screens and requests use this
        // id; the two empty strings fill the bean's other fields.
        MyApplication.getInstance().setCurrentHospital(new HospitalInfoBean(name, "", hospitalId, ""));
    }

    static String text(Activity a, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is not in the screen's layout.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the view as a user would: ButterKnife takes one click per main-loop turn. */
    static void click(Activity a, int id) {
        // Draining the main looper first ends the turn in which any earlier click was taken;
        // without it, a second click in one test step would be dropped.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** Clicks the view and waits for the screen it starts. */
    static Activity open(Activity from, int id) {
        click(from, id);
        // `follow` is given the screen that did the click, and returns the next activity that
        // screen started.
        return follow(from);
    }

    /**
     * Pays the order shown on the pay screen through WeChat, whose payment a test marks done at the
     * stub only after the screen has found it unpaid once.
     */
    ActivityController<PayOrderActivity> payByWeChat(Intent payIntent) {
        // `setup()` runs create, start and resume, so the screen is showing before any click.
        ActivityController<PayOrderActivity> pay = Robolectric.buildActivity(PayOrderActivity.class, payIntent).setup();
        // Reads the order back from the same "payOrder" extra, to get the trade number that the
        // stub must mark paid.
        OrderInfoBean order = (OrderInfoBean) payIntent.getSerializableExtra("payOrder");
        click(pay.get(), R.id.rb_wechat_pay);
        click(pay.get(), R.id.btn_go_pay);
        // The latest dialog right after the pay click is the loading dialog; it hides once the
        // order has been sent.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing()); // the order went to WeChat
        // Static flag that PayOrderActivity reads on resume as if WeChat's callback screen had
        // run.
        WXPayEntryActivity.sPaySuccess = true; // what WeChat's callback screen records
        // Pause and resume make the screen query the order status; with instant network, that
        // query and its reply finish before the next line.
        withInstantNetwork(() -> pay.pause().resume()); // the backend has no notice yet: the order is unpaid
        // No screen has been started yet, so the unpaid reply did not lead to the result screen.
        assertNull(shadowOf(pay.get()).peekNextStartedActivity()); // the screen asks again later rather than giving up
        // True here because the order has already gone to a pay channel; `orderRulesOfTheServer`
        // shows the same call returns false before that.
        assertTrue(server.markOrderPaid(order.trade_no));
        // Two seconds of main-looper time let the screen's delayed re-query run, find the order
        // paid, and start the result screen that the caller follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return pay;
    }

    /** Runs the step with the app's requests and their replies handled at once on this thread, as if the network took no time. */
    static void withInstantNetwork(Runnable step) {
        // Trampoline runs each task on the calling thread, so Rx work and its main-thread
        // callbacks all finish inside `step.run()`.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            step.run();
        } finally {
            // The finally block restores the schedulers even if the step throws. A null io handler
            // restores the default io scheduler, while the main-thread handler is set back to one
            // bound to the main looper.
            RxJavaPlugins.setIoSchedulerHandler(null);
            RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        }
    }

    /** Posts one request to the stub as the app's Retrofit client does, with the signed-in token. */
    JsonObject call(String path, String requestData) throws Exception {
        // Each path is resolved under "eHospitalArea/" on the stub, for example
        // "order/createOrder".
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "eHospitalArea/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // `requestData` is put into the body as written, not escaped, so callers must pass
            // valid JSON text; the token is the one set by signing in.
            out.write(("{\"requestToken\":\"" + MyApplication.getInstance().getToken() + "\",\"requestData\":" + requestData + "}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // `getInputStream` throws IOException on an HTTP error status, so a rejected request fails
        // the test here instead of returning a reply.
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void outpatientFeesThroughClinicNumberArePaidByWeChat() {
        signInAt(DY, "济宁市第一人民医院（演示）");
        OutPatientActivity patient = start(OutPatientActivity.class, null);
        // The screen first loads the default patient; querying before that name shows would query
        // with no patient.
        waitFor(() -> "张明".equals(text(patient, R.id.tv_patient_name_content)));
        Activity clinics = open(patient, R.id.btn_check_phone_pay);
        RecyclerView visits = clinics.findViewById(R.id.outpatient_fee_list);
        // The stub holds one unpaid visit for this patient at this hospital.
        assertEquals(1, visits.getAdapter().getItemCount());
        // A RecyclerView creates no child views until it is measured and laid out; without these
        // two lines `getChildAt(0)` returns null.
        visits.measure(0, 0);
        visits.layout(0, 0, 720, 1280);
        visits.getChildAt(0).performClick();
        OutpatientPayActivity fees = (OutpatientPayActivity) follow(clinics);
        ListView items = fees.findViewById(R.id.lv_phone_pay);
        // Two unpaid bills for the visit, loaded after the screen opens.
        waitFor(() -> items.getAdapter().getCount() == 2);

        // The row is built by the adapter outside the list; clicking its amount on bill index 1
        // opens that bill's fee detail.
        View row = items.getAdapter().getView(1, null, items);
        row.findViewById(R.id.tv_pay_money).performClick();
        Activity detail = follow(fees);
        RecyclerView lines = detail.findViewById(R.id.fee_detail_list);
        // The fees screen is still alive under the detail screen, so the next clicks act on it.
        waitFor(() -> lines.getAdapter().getItemCount() == 3); // two fee lines and the bar code

        click(fees, R.id.cb_all_selector);
        // Selecting both bills gives their sum, ￥155.50, as the pay total.
        assertEquals("￥155.50", text(fees, R.id.tv_count_number));
        click(fees, R.id.btn_pay_now);
        // The pay screen is built from the captured intent, so `payByWeChat` controls its
        // lifecycle itself.
        Intent payIntent = nextStarted(fees);
        ActivityController<PayOrderActivity> pay = payByWeChat(payIntent);
        Activity result = follow(pay.get());
        assertTrue(result instanceof PayResultActivity);
        assertEquals("门诊缴费支付成功", text(result, R.id.tv_title));
        assertEquals("￥155.50", text(result, R.id.pay_sum));
        assertEquals("微信支付", text(result, R.id.pay_type));
        // The back button opens the paid records, which list both bills just paid.
        ListView paid = open(result, R.id.btn_back).findViewById(R.id.lv_pay_record); // "done" shows the records
        waitFor(() -> paid.getAdapter().getCount() == 2);

        // both bills are paid: the visit has nothing left to pay
        click(patient, R.id.btn_check_phone_pay);
        // The query runs again on the same patient screen and now finds no bill, so only a toast
        // appears.
        waitFor(() -> "未查询到门诊缴费记录".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Chooses a patient the way CommonPatientActivity hands one back. */
    static void pickPatient(Activity screen, String id, String name, String idCard) {
        // The click starts the patient picker; its intent is then taken and passed to
        // `receiveResult`, so the request code matches what the screen waits for.
        click(screen, R.id.iv_patient_select);
        PatientInfoBean p = new PatientInfoBean();
        p.patient_id = id;
        p.real_name = name;
        p.id_card = idCard;
        shadowOf(screen).receiveResult(nextStarted(screen), Activity.RESULT_OK, new Intent().putExtra("patientDetailsInfo", p));
    }

    @Test
    public void cardlessPatientGetsBindCardDialogInTheHospitalsMode() {
        signInAt(QF, "曲阜市人民医院（演示）");
        OutPatientActivity qf = start(OutPatientActivity.class, null);
        waitFor(() -> "张明".equals(text(qf, R.id.tv_patient_name_content)));
        // The second patient has no card bound, which makes the query ask for one.
        pickPatient(qf, "patient-demo-2", "张小雨", "370811201506060025");
        click(qf, R.id.btn_check_phone_pay);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AddPatientCardDialog);
        Dialog hospitalCard = ShadowDialog.getLatestDialog();
        // In QF's mode the dialog shows the patient card field only.
        assertEquals(View.VISIBLE, hospitalCard.findViewById(R.id.patient_card_container).getVisibility());
        assertEquals(View.GONE, hospitalCard.findViewById(R.id.social_card_container).getVisibility());
        // While the dialog is up no screen is started.
        assertNull(shadowOf(qf).getNextStartedActivity());

        // Clearing the shadow's dialogs keeps the next wait from matching the dialog that is
        // already showing.
        ShadowDialog.reset();
        // The hospital changes without restarting the screen; the next click reads the new current
        // hospital.
        MyApplication.getInstance().setCurrentHospital(new HospitalInfoBean("济宁市第一人民医院（演示）", "", DY, ""));
        click(qf, R.id.btn_check_phone_pay); // this hospital takes either card: both fields are asked for
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AddPatientCardDialog);
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.patient_card_container).getVisibility());
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.social_card_container).getVisibility());
    }

    @Test
    public void inpatientDepositChargesOfADayAndPayingADeposit() {
        signInAt(QF, "曲阜市人民医院（演示）");
        HospitalCostsActivity costs = start(HospitalCostsActivity.class, null);
        waitFor(() -> "张明".equals(text(costs, R.id.tv_patient_name_content)));
        click(costs, R.id.btn_hospital_cost);
        // The empty number is caught before any request, so the toast is there at once, with no
        // wait.
        assertEquals("请输入住院号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(costs).getNextStartedActivity());
        EditText serial = costs.findViewById(R.id.input_serial_number);
        serial.setText("ZY20990101");
        click(costs, R.id.btn_hospital_cost);
        // An unknown number goes to the server and fails, so the toast comes later and no screen
        // opens.
        waitFor(() -> "未查询到该就诊人的住院信息".equals(ShadowToast.getTextOfLatestToast()));

        serial.setText("ZY20240501");
        Activity detail = open(costs, R.id.btn_hospital_cost);
        assertEquals("3000.00元", text(detail, R.id.tv_costs_prepay_number));
        assertEquals("345.60元", text(detail, R.id.tv_costs_use_number));
        // Remaining is prepaid minus used: 3000.00 - 345.60 = 2654.40.
        assertEquals("2654.40元", text(detail, R.id.tv_costs_remain_number));

        Activity charges = open(detail, R.id.btn_check_fee_one_day);
        // The charges screen first queries today, for which the stub has nothing.
        waitFor(() -> charges.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE); // nothing charged today
        click(charges, R.id.iv_select_data);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((DatePicker) find(picker, DatePicker.class)).updateDate(2024, 4, 8);
        // `clickText` returns whether a view with that text was found and clicked in the dialog.
        assertTrue(clickText(picker, "确定"));
        ListView lines = charges.findViewById(R.id.lv_charge);
        waitFor(() -> lines.getAdapter().getCount() == 3);
        assertEquals("2024-05-08", text(charges, R.id.tv_select_data_content));
        // The sum of the day's three charge lines.
        assertEquals("215.60", text(charges, R.id.tv_charge_sum_total));

        // The prepay screen opens from the deposit detail screen, which is still alive.
        Activity prepay = open(detail, R.id.btn_pay_hospital_fee);
        ((EditText) prepay.findViewById(R.id.et_pre_pay_number)).setText(".");
        click(prepay, R.id.btn_pre_pay);
        assertEquals("请输入有效金额！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(prepay).getNextStartedActivity());
        // The preset fills 500 as the amount.
        click(prepay, R.id.tv_pay_500);
        click(prepay, R.id.btn_pre_pay);
        ActivityController<PayOrderActivity> pay = payByWeChat(nextStarted(prepay));
        Activity result = follow(pay.get());
        assertEquals("住院预缴支付成功", text(result, R.id.tv_title));
        click(costs, R.id.btn_hospital_cost);
        Activity after = follow(costs);
        // A new query shows the deposit grown by the payment: 3000.00 + 500 = 3500.00.
        assertEquals("3500.00元", text(after, R.id.tv_costs_prepay_number));
    }

    static View find(View root, Class<?> type) {
        // Depth-first, the parent before its children; returns the first view of the type, or null
        // if none.
        if (type.isInstance(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Opens the top-up screen from the e-card screen, as the user's query does. */
    static Activity topUpScreen() {
        ICCardPrePaidActivity card = start(ICCardPrePaidActivity.class, null);
        // Waiting for the default patient keeps the top-up from opening with no card holder.
        waitFor(() -> "张明".equals(text(card, R.id.tv_patient_name_content)));
        return open(card, R.id.btn_ic_card_pay);
    }

    @Test
    public void eCardTopUpThroughAlipayStaysUnpaid() {
        signInAt(QF, "曲阜市人民医院（演示）");
        Activity topUp = topUpScreen();
        // QF's seeded e-card balance.
        assertEquals("卡内余额：50.00元", text(topUp, R.id.tv_remain_number_content));
        click(topUp, R.id.btn_pay);
        assertEquals("请输入金额！", ShadowToast.getTextOfLatestToast());
        ((EditText) topUp.findViewById(R.id.et_pre_pay_number)).setText("0");
        click(topUp, R.id.btn_pay);
        // Zero is refused separately from an empty amount, each with its own toast.
        assertEquals("充值金额不能为0！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(topUp).getNextStartedActivity());

        click(topUp, R.id.tv_pay_500);
        Activity pay = open(topUp, R.id.btn_pay);
        click(pay, R.id.rb_ali_pay);
        // Choosing Alipay leads straight to a failed result screen.
        Activity result = open(pay, R.id.btn_go_pay);
        assertEquals("一卡通充值支付失败", text(result, R.id.tv_title));
        assertEquals(View.VISIBLE, result.findViewById(R.id.container_pay_failed).getVisibility());
        // A fresh e-card screen reads the balance from the server again, still 50.00.
        assertEquals("卡内余额：50.00元", text(topUpScreen(), R.id.tv_remain_number_content));
    }

    /** Creates the order of a seeded registration, as the booking screen does before it opens the pay screen. */
    OrderInfoBean registrationOrder(String registerId, String fee) throws Exception {
        // Creates the registration's order through the same endpoint the app uses, with data_src
        // "register" and the registration as `biz_id`.
        JsonObject reply = call("order/createOrder", "{\"hospital_id\":\"" + QF + "\",\"patient_id\":\"patient-demo-1\",\"totle_amt\":\""
                + fee + "\",\"data_src\":\"register\",\"biz_id\":\"" + registerId + "\"}");
        // `responseData` holds the order, with its id and trade number, that the pay screen
        // expects in "payOrder".
        return new Gson().fromJson(reply.get("responseData"), OrderInfoBean.class);
    }

    @Test
    public void eCardChannelPaysARegistrationFromTheBalance() throws Exception {
        signInAt(QF, "曲阜市人民医院（演示）");
        PayOrderActivity pay = start(PayOrderActivity.class, new Intent().putExtra("payOrder", registrationOrder("reg-pay-1", "12.00")));
        // For a registration at QF the e-card option shows and the other channels' group is
        // hidden.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rb_ecard_pay).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.pay_group).getVisibility());
        Activity paid = open(pay, R.id.btn_go_pay);
        assertEquals("挂号费支付成功", text(paid, R.id.tv_title));
        assertEquals("就诊卡支付", text(paid, R.id.pay_type));
        // A second order for the same, now paid registration is refused with this message.
        assertEquals("该记录无需缴费", call("order/createOrder", "{\"hospital_id\":\"" + QF
                + "\",\"patient_id\":\"patient-demo-1\",\"totle_amt\":\"12.00\",\"data_src\":\"register\",\"biz_id\":\"reg-pay-1\"}")
                .get("responseMessage").getAsString());

        // 80.00 is more than the 38.00 left after the first payment.
        PayOrderActivity short_ = start(PayOrderActivity.class, new Intent().putExtra("payOrder", registrationOrder("reg-pay-2", "80.00")));
        Activity failed = open(short_, R.id.btn_go_pay);
        assertEquals("就诊卡余额不足", text(failed, R.id.tv_title));
        assertEquals(View.VISIBLE, failed.findViewById(R.id.ecard_recharge).getVisibility());
        // Only the first payment was taken from the card: 50.00 - 12.00 = 38.00.
        assertEquals("卡内余额：38.00元", text(topUpScreen(), R.id.tv_remain_number_content));
    }

    @Test
    public void recordsListPerKindAndOpenTheirDetailWithBarCode() {
        signInAt(QF, "曲阜市人民医院（演示）");
        AllPayRecordActivity all = start(AllPayRecordActivity.class, null);
        ListView cards = open(all, R.id.rl_card_recharge_record).findViewById(R.id.lv_pay_record);
        waitFor(() -> cards.getAdapter().getCount() == 2);
        // Row 0 of the top-up records is a failed top-up, marked by the error view.
        assertEquals(View.VISIBLE, cards.getAdapter().getView(0, null, cards).findViewById(R.id.pay_error).getVisibility());
        ListView deposits = open(all, R.id.rl_hospital_payment_record).findViewById(R.id.lv_pay_record);
        waitFor(() -> deposits.getAdapter().getCount() == 1);

        // Switching to DY and starting a new records screen makes it query that hospital's
        // records.
        MyApplication.getInstance().setCurrentHospital(new HospitalInfoBean("济宁市第一人民医院（演示）", "", DY, ""));
        AllPayRecordActivity dy = start(AllPayRecordActivity.class, null);
        Activity records = open(dy, R.id.rl_patient_payment_record);
        ListView fees = records.findViewById(R.id.lv_pay_record);
        waitFor(() -> fees.getAdapter().getCount() == 1);
        fees.getAdapter().getView(0, null, fees).findViewById(R.id.btn_detail).performClick();
        Activity detail = follow(records);
        LinearLayout lines = detail.findViewById(R.id.ll_pay_item_container);
        // The detail lists one fee line, added to the container after its query.
        waitFor(() -> lines.getChildCount() == 1);
        assertEquals("西药房1号窗口", text(detail, R.id.get_medicine_window_content));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bar_code_container).getVisibility());
        // A bar code drawable is set once the detail has loaded.
        assertTrue(((ImageView) detail.findViewById(R.id.iv_bar_code)).getDrawable() != null);
    }

    @Test
    public void messageTradeNumberOpensItsRecordDetail() {
        signInAt(DY, "济宁市第一人民医院（演示）");
        // A message hands over the record kind and trade number; the screen then lists only that
        // record.
        Intent fromMessage = new Intent().putExtra("where_from", "OUTPATIENT").putExtra("tradeNo", "202405011030000001");
        Activity records = start(PayRecordActivity.class, fromMessage);
        ListView list = records.findViewById(R.id.lv_pay_record);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("张明", text(records, R.id.tv_patient_name_content));
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_detail).performClick();
        Activity detail = follow(records);
        LinearLayout lines = detail.findViewById(R.id.ll_pay_item_container);
        waitFor(() -> lines.getChildCount() == 1);
    }

    String message(JsonObject reply) {
        // Joins code and message as "code message", so one assertion checks both.
        return reply.get("responseCode").getAsString() + " " + reply.get("responseMessage").getAsString();
    }

    @Test
    public void orderRulesOfTheServer() throws Exception {
        signInAt(DY, "济宁市第一人民医院（演示）");
        // Body prefix left open at `totle_amt`; each call adds the amount and the closing brace.
        String bills = "{\"hospital_id\":\"" + DY + "\",\"patient_id\":\"patient-demo-1\",\"data_src\":\"hisSrc\",\"biz_id\":\"pay-his-1001\",\"totle_amt\":";
        // The stub checks the sent amount against the bill's amount.
        assertEquals("0 缴费金额与单据金额不符", message(call("order/createOrder", bills + "\"1.00\"}")));
        // Changing the bill id to one the stub holds as paid gets the already-paid reply.
        assertEquals("0 单据已缴费，请刷新", message(call("order/createOrder", bills.replace("1001", "0901") + "\"66.00\"}")));
        // An e-card top-up of zero is refused by the server too, not only by the screen.
        assertEquals("0 金额必须大于0", message(call("order/createOrder", "{\"hospital_id\":\"" + QF
                + "\",\"patient_id\":\"patient-demo-1\",\"data_src\":\"eCardPay\",\"totle_amt\":\"0\"}")));

        // With the matching amount the order is created; its id and trade number are reused below.
        JsonObject order = call("order/createOrder", bills + "\"35.50\"}").getAsJsonObject("responseData");
        String tradeNo = order.get("trade_no").getAsString();
        String pay = "{\"id\":\"" + order.get("id").getAsString() + "\",\"trade_no\":\"" + tradeNo + "\",\"pay_type\":\"wechatApp\",\"order_amount\":";
        // Pay requests must match the order's amount.
        assertEquals("0 订单金额不符", message(call("order/UnifiedOrder", pay + "\"0.01\"}")));
        // The stub marks an order paid only after it has gone to a pay channel.
        assertTrue(!server.markOrderPaid(tradeNo)); // not sent to a pay channel yet
        String records = "{\"qry_type\":\"OUTPATIENT\",\"patient_id\":\"patient-demo-1\"}";
        // Before this payment the patient has one paid outpatient record.
        assertEquals(1, call("order/qryPaidRecord", records).getAsJsonObject("responseData").getAsJsonArray("list").size());

        assertEquals("success", call("order/UnifiedOrder", pay + "\"35.50\"}").get("responseCode").getAsString());
        // After UnifiedOrder and before the stub marks it paid, order_status reads "1".
        assertEquals("1", call("order/qryOrderStatus", "{\"trade_no\":\"" + tradeNo + "\"}").getAsJsonObject("responseData").get("order_status").getAsString());
        assertTrue(server.markOrderPaid(tradeNo));
        // Sending a paid order to a channel again gets code 999.
        assertEquals("999 订单已支付", message(call("order/UnifiedOrder", pay + "\"35.50\"}")));
        // The paid order now shows as a second record.
        assertEquals(2, call("order/qryPaidRecord", records).getAsJsonObject("responseData").getAsJsonArray("list").size());
    }
}
