/*
 * Shows the total of an online pharmacy order that has just been created and lets the user pay it
 * by WeChat or Alipay through ShopPayPresenter. onCreate reads the order from the intent, and the
 * pay button sends its pharmacy id, order id, trade number and amount to the presenter with the
 * chosen channel. For Alipay, the view callback startZhiFuBaoPay runs the Alipay SDK on a worker
 * thread and posts its result to payHandler on the UI thread, which queries the order status or
 * ends the flow. For WeChat, onResume checks the static flag WXPayEntryActivity.sPaySuccess once
 * this screen returns to the front. paySuccess and payFailed open a result screen and finish this
 * one; createOrderBean, payType and isWechatPay hold the state these steps share.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import valleza.utils.DateUtils;
import valleza.utils.LogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torrivio.jining.R;
import com.torrivio.jining.alipay.PayResult;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.OrderInfoBean;
import com.torrivio.jining.databean.PharmacyCreateOrderBean;
import com.torrivio.jining.databean.PharmacyPayStatusBean;
import com.torrivio.jining.presenter.Impl.ShopPayPresenter;
import com.torrivio.jining.view.IShopPayView;
import com.torrivio.jining.view.widget.CustomTimingCircle;
import com.torrivio.jining.wxapi.WXPayEntryActivity;

import java.util.Map;

public class PayOrderShopOLActivity extends BaseFragmentActivity<IShopPayView, ShopPayPresenter> implements IShopPayView {
    // message id used to hand the Alipay result back to the UI thread
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.pb_pay)
    CustomTimingCircle mPbPay;
    @BindView(R.id.tv_pay_time)
    TextView mPayTime;
    @BindView(R.id.tv_money)
    TextView mMoney;
    @BindView(R.id.rl_phone_pay_time)
    RelativeLayout mPhonePayTimeRl;
    @BindView(R.id.rl_phone_pay)
    RelativeLayout mPhonePayRl;
    @BindView(R.id.ll_phone_pay)
    LinearLayout mPhonePayLl;
    @BindView(R.id.tv_total_money)
    TextView mTotalMoney;
    @BindView(R.id.pay_group)
    RadioGroup mPayGroup;
    @BindView(R.id.rb_ecard_pay)
    RadioButton mEcardPayBtn;
    /**
     * WeChat API handle made in onCreate and passed to the presenter only for WeChat payments.
     */
    IWXAPI wxApi;
    /**
     * Order from the launching intent; every payment call and status query reads its fields, so it
     * must be non-null from onCreate on.
     */
    private PharmacyCreateOrderBean createOrderBean;
    /**
     * Channel string chosen at the last pay click ("wechatApp" or "alipayApp"), copied into the
     * success record as its pay type.
     */
    private String payType;
    /**
     * Created while the activity is constructed on the main thread, so it handles messages there
     * and may touch views and start activities.
     */
    private Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2 in startZhiFuBaoPay, wrapped to
                    // read its status field.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    System.out.println("resultStatus:" + resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        mPresenter.qryOrderStatus(createOrderBean.id);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        showToast("支付结果确认中");
                        mPresenter.qryOrderStatus(createOrderBean.id);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 该笔订单取消支付
                        showToast(R.string.pay_cancel);
                        finish();
                    } else {
                        // 其他值判断为支付失败
                        payFailed("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Set only by the pay click, so onResume polls WeChat results only after a WeChat attempt and
     * not on first display.
     */
    private boolean isWechatPay = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order_shop_ol);
        ButterKnife.bind(this);
        createOrderBean = (PharmacyCreateOrderBean) getIntent().getSerializableExtra("PharmacyCreateOrderBean");
        // Surrounding double quotes are stripped from the pharmacy id before it is sent to the
        // presenter, e.g. "\"12\"" becomes "12". Throws if the extra or its pharmacy_id is
        // missing.
        createOrderBean.pharmacy_id = createOrderBean.pharmacy_id.replace("\"", "");
        // No app id is passed here.
        wxApi = WXAPIFactory.createWXAPI(this, null);

        initView();
    }

    private void initView() {
        mTitle.setText("订单提交成功");
        showBackToMain();

        // Hides the two phone-pay rows and shows the phone-pay list block.
        mPhonePayTimeRl.setVisibility(View.GONE);
        mPhonePayRl.setVisibility(View.GONE);
        mPhonePayLl.setVisibility(View.VISIBLE);

        mTotalMoney.setText(createOrderBean.order_amount);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // sPaySuccess is a static field of another class, so it is read each time the activity
        // resumes after a WeChat attempt; it triggers a status query only when true.
        if (isWechatPay) {
            if (WXPayEntryActivity.sPaySuccess) {
                mPresenter.qryOrderStatus(createOrderBean.id);
            }
        }
    }

    @OnClick({R.id.btn_go_pay, R.id.tv_title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_pay:
                // Only the WeChat and Alipay buttons start a payment; the two other channels show
                // a "not supported" toast, and nothing checked shows a prompt to pick one.
                switch (mPayGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_wechat_pay:
                        payType = "wechatApp";
                        isWechatPay = true;
                        // WeChat needs the wxApi handle; the Alipay call below passes null in its
                        // place.
                        this.mPresenter.payOlineOder(createOrderBean.pharmacy_id, createOrderBean.id, createOrderBean.trade_no, createOrderBean.order_amount, "wechatApp", wxApi);
                        break;
                    case R.id.rb_ali_pay:
                        payType = "alipayApp";
                        isWechatPay = false;
                        this.mPresenter.payOlineOder(createOrderBean.pharmacy_id, createOrderBean.id, createOrderBean.trade_no, createOrderBean.order_amount, "alipayApp", null);
                        break;
                    case R.id.rb_long_pay:
                        showToast("暂不支持龙支付！");
                        break;
                    case R.id.rb_social_card_pay:
                        showToast("暂不支持社保卡支付！");
                        break;
                    default:
                        showToast("请选择一个支付方式！");
                        break;
                }
                break;
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

    @Override
    protected ShopPayPresenter createPresenter() {
        return new ShopPayPresenter();
    }

    @Override
    public void startZhiFuBaoPay(final String payParams) {
        //开启新的线程调用支付接口
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //构造PayTask 对象
                PayTask alipay = new PayTask(PayOrderShopOLActivity.this);
                //调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payParams, true);
                LogUtils.i("=======", "===result====" + result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result map to payHandler's SDK_PAY_FLAG branch on the main thread.
                payHandler.sendMessage(msg);

            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void qryOrderStatusSuccess(PharmacyPayStatusBean pharmacyPayStatusBean) {
    }

    @Override
    public void payFailed(String msg) {
        // The error text travels to PayResultActivity as "pay_error_msg"; this screen then
        // finishes so Back does not return to a failed order.
        this.closeLoadingProgressDialog();
        Intent payIntent = new Intent(this, PayResultActivity.class);
        payIntent.putExtra("pay_error_msg", msg);
        this.startActivity(payIntent);
        this.finish();
    }

    @Override
    public void paySuccess(PharmacyPayStatusBean statusBean) {
        this.closeLoadingProgressDialog();
        // Builds the record shown by PayShopOLResultActivity from the status reply's pharmacy name
        // plus this screen's order data and chosen channel.
        OrderInfoBean orderInfoBean = new OrderInfoBean();
        orderInfoBean.fee_type = "药品购买";
        orderInfoBean.area_name = statusBean.pharmacyName;
        // The status reply carries no time, so the trade is dated the day this payment succeeds.
        orderInfoBean.create_time = DateUtils.getCurrentDate();
        orderInfoBean.pay_type = payType;
        orderInfoBean.trade_no = createOrderBean.trade_no;
        orderInfoBean.order_amount = createOrderBean.order_amount;
        Intent intent = new Intent(this, PayShopOLResultActivity.class);
        intent.putExtra("payOrder", orderInfoBean);
        intent.putExtra("isPaySuccess", true);
        startActivity(intent);
        finish();
    }
}
