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
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import appframe.app.MyApplication;
import com.torrivio.jining.databean.HospitalInfoBean;
import com.torrivio.jining.databean.OrderInfoBean;
import com.torrivio.jining.view.activity.OutPatientActivity;
import com.torrivio.jining.view.activity.OutpatientPayActivity;
import com.torrivio.jining.view.activity.PayOrderActivity;
import com.torrivio.jining.view.activity.PayResultActivity;
import com.torrivio.jining.wxapi.WXPayEntryActivity;

/** Payments: outpatient fees, inpatient deposit and charges, e-card top-up and channel, the pay order and its records. */
public class PaymentTest extends AppTestBase {
    static final String DY = "jnsdyrmyyadmin";
    static final String QF = "qfsrmyyadmin";

    /** Signs the demo user in and makes the hospital the current one, as the home page's picker does. */
    static void signInAt(String hospitalId, String name) {
        AuthTest.loginToMain();
        MyApplication.getInstance().setCurrentHospital(new HospitalInfoBean(name, "", hospitalId, ""));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the view as a user would: ButterKnife takes one click per main-loop turn. */
    static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** Clicks the view and waits for the screen it starts. */
    static Activity open(Activity from, int id) {
        click(from, id);
        return follow(from);
    }

    /** Pays the order shown on the pay screen through WeChat, whose payment a test marks done at the stub. */
    ActivityController<PayOrderActivity> payByWeChat(Intent payIntent) {
        ActivityController<PayOrderActivity> pay = Robolectric.buildActivity(PayOrderActivity.class, payIntent).setup();
        OrderInfoBean order = (OrderInfoBean) payIntent.getSerializableExtra("payOrder");
        click(pay.get(), R.id.rb_wechat_pay);
        click(pay.get(), R.id.btn_go_pay);
        waitFor(() -> server.markOrderPaid(order.trade_no));
        WXPayEntryActivity.sPaySuccess = true; // what WeChat's callback screen records
        pay.pause().resume();
        return pay;
    }

    /** Posts one request to the stub as the app's Retrofit client does, with the signed-in token. */
    JsonObject call(String path, String requestData) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "eHospitalArea/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"requestToken\":\"" + MyApplication.getInstance().getToken() + "\",\"requestData\":" + requestData + "}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void outpatientFeesThroughClinicNumberArePaidByWeChat() {
        signInAt(DY, "济宁市第一人民医院（演示）");
        OutPatientActivity patient = start(OutPatientActivity.class, null);
        waitFor(() -> "张明".equals(text(patient, R.id.tv_patient_name_content)));
        Activity clinics = open(patient, R.id.btn_check_phone_pay);
        RecyclerView visits = clinics.findViewById(R.id.outpatient_fee_list);
        assertEquals(1, visits.getAdapter().getItemCount());
        visits.measure(0, 0);
        visits.layout(0, 0, 720, 1280);
        visits.getChildAt(0).performClick();
        OutpatientPayActivity fees = (OutpatientPayActivity) follow(clinics);
        ListView items = fees.findViewById(R.id.lv_phone_pay);
        waitFor(() -> items.getAdapter().getCount() == 2);

        View row = items.getAdapter().getView(1, null, items);
        row.findViewById(R.id.tv_pay_money).performClick();
        Activity detail = follow(fees);
        RecyclerView lines = detail.findViewById(R.id.fee_detail_list);
        waitFor(() -> lines.getAdapter().getItemCount() == 3); // two fee lines and the bar code

        click(fees, R.id.cb_all_selector);
        assertEquals("￥155.50", text(fees, R.id.tv_count_number));
        click(fees, R.id.btn_pay_now);
        Intent payIntent = nextStarted(fees);
        ActivityController<PayOrderActivity> pay = payByWeChat(payIntent);
        Activity result = follow(pay.get());
        assertTrue(result instanceof PayResultActivity);
        assertEquals("门诊缴费支付成功", text(result, R.id.tv_title));
        assertEquals("￥155.50", text(result, R.id.pay_sum));
        assertEquals("微信支付", text(result, R.id.pay_type));

        // both bills are paid: the visit has nothing left to pay
        click(patient, R.id.btn_check_phone_pay);
        waitFor(() -> "未查询到门诊缴费记录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
