/*
 * Pays either a hospital order (OrderInfoBean from "payOrder") or a pharmacy order
 * (PharmacyCreateOrderBean); when the pharmacy order is present, it decides every branch. onCreate
 * reads both extras, creates the WeChat API handle and shows the amount. The pay button chooses
 * eCard for eligible hospital orders and otherwise uses the radio group to pick WeChat or Alipay,
 * handing the request to the presenter. An Alipay result returns from a worker thread through
 * handler. A WeChat result is read in onResume, guarded by wechatPayPending. Both paths query
 * order status, and paySuccess or payFailed then opens PayResultActivity and finishes this screen.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appframe.app.SpecialHospitalContent;
import appframe.app.MyConstants;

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
import com.torrivio.jining.presenter.Impl.PayOrderPresenter;
import com.torrivio.jining.view.IPayOrderView;
import com.torrivio.jining.view.widget.CustomTimingCircle;
import com.torrivio.jining.wxapi.WXPayEntryActivity;

import java.text.DecimalFormat;
import java.util.Map;

public class PayOrderActivity extends BaseFragmentActivity<IPayOrderView,PayOrderPresenter> implements IPayOrderView {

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
     * When non-null, this pharmacy order takes priority over orderInfo for the display, the
     * channel choice, the status queries and the result pages.
     */
    PharmacyCreateOrderBean pharmacyOrder;

    IWXAPI wxApi;
    private OrderInfoBean orderInfo;
    /**
     * Set only on the pharmacy path, just before payment starts. Both result callbacks copy it
     * into the bean shown on the result page.
     */
    private String payMethod;

    @Override
    protected PayOrderPresenter createPresenter() {
        return new PayOrderPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            orderInfo = (OrderInfoBean) intent.getSerializableExtra("payOrder");
            pharmacyOrder=(PharmacyCreateOrderBean)getIntent().getSerializableExtra("PharmacyCreateOrderBean");
            if(pharmacyOrder!=null){
                // Double-quote characters are stripped from the id, so an id stored with quotes
                // around it is sent to payOlineOder without them.
                pharmacyOrder.pharmacy_id=pharmacyOrder.pharmacy_id.replace("\"", "");
            }
        }
        // Created once here and handed out through getWXAPI.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        showPayInfo();
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, but wechatPayPending is false then, so this
        // check acts only after returning from WeChat. A success flag leads to a status query;
        // otherwise the screen closes.
        super.onResume();

        //去微信付款的未回调
        if(wechatPayPending){
            if(WXPayEntryActivity.sPaySuccess){
                if(pharmacyOrder!=null){
                    mPresenter.qryOrderStatus(pharmacyOrder.id);
                }else{
                    mPresenter.queryOrderStatus(orderInfo.hospital_id,orderInfo.trade_no);
                }
            }else{
                finish();
            }
        }
    }
    /**
     * Set when WeChat is chosen and cleared when Alipay is chosen, so onResume checks the WeChat
     * result only for a WeChat payment.
     */
    private boolean wechatPayPending=false;

    private void showPayInfo(){
        //检查支持渠道

        mTitle.setText("订单提交成功");
        showBackToMain();
        if(pharmacyOrder==null){
            // eCard-only mode applies to hospital orders whose hospital supports eCard and whose
            // data_src is register or subscription. onClick repeats the same test, so the two must
            // change together.
            if(SpecialHospitalContent.haveEcardPay(orderInfo.hospital_id)
                    &&(("register".equals(orderInfo.data_src))||"subscription".equals(orderInfo.data_src))){
                mEcardPayBtn.setVisibility(View.VISIBLE);
                mPayGroup.setVisibility(View.GONE);
            }
            // order_amount is turned into a string, parsed as a double and formatted to two
            // decimals, so 12.5 shows as 12.50. A non-numeric value throws NumberFormatException.
            mTotalMoney.setText(getString(R.string.pp_count_num,new DecimalFormat("0.00").format(Double.parseDouble(orderInfo.order_amount+""))));
        }else{
            // The pharmacy amount is shown exactly as received, without the formatted count
            // string.
            mTotalMoney.setText(pharmacyOrder.order_amount);
        }


        //跳转过来的时候只显示需支付的金额
        mPhonePayTimeRl.setVisibility(View.GONE);
        mPhonePayRl.setVisibility(View.GONE);
        mPhonePayLl.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.tv_title_left, R.id.btn_go_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.btn_go_pay:
                // An eCard-eligible hospital order pays by eCard whatever the radio group shows,
                // since the group is hidden for such orders.
                if(pharmacyOrder==null&&SpecialHospitalContent.haveEcardPay(orderInfo.hospital_id)
                        &&(("register".equals(orderInfo.data_src))||"subscription".equals(orderInfo.data_src))) {
                    mPresenter.selectPayChannel(orderInfo.hospital_id, orderInfo.id, orderInfo.trade_no, orderInfo.order_amount, "eCardPay");
                    return;
                }
                // getCheckedRadioButtonId returns -1 when nothing is checked, which falls through
                // to the default toast.
                switch (mPayGroup.getCheckedRadioButtonId()){
                    case R.id.rb_wechat_pay:
                        // Set before the payment request, so the next onResume after WeChat
                        // returns control will check the result.
                        wechatPayPending = true;
                        if(pharmacyOrder!=null){
                            payMethod="wechatApp";
                            mPresenter.payOlineOder(pharmacyOrder.pharmacy_id,pharmacyOrder.id,pharmacyOrder.trade_no,pharmacyOrder.order_amount,"wechatApp");
                        }else {
                            mPresenter.selectPayChannel(orderInfo.hospital_id, orderInfo.id, orderInfo.trade_no, orderInfo.order_amount, "wechatApp");
                        }
                        break;
                    case R.id.rb_ali_pay:
                        wechatPayPending = false;
                        if(pharmacyOrder!=null){
                            payMethod="alipayApp";
                            mPresenter.payOlineOder(pharmacyOrder.pharmacy_id,pharmacyOrder.id,pharmacyOrder.trade_no,pharmacyOrder.order_amount,"alipayApp");
                        }else{
                            mPresenter.selectPayChannel(orderInfo.hospital_id,orderInfo.id,orderInfo.trade_no,orderInfo.order_amount,"alipayApp");
                        }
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
        }
    }

    @Override
    public IWXAPI getWXAPI() {
        return wxApi;
    }

    @Override
    public void payFailed(int type,String message){
        if(pharmacyOrder!=null){
            // A pharmacy failure replaces orderInfo with a new bean that holds only the fee type
            // and pay method, since there is no hospital order to show on the result page.
            orderInfo=new OrderInfoBean();
            orderInfo.fee_type="支付";
            orderInfo.pay_type=payMethod;
        }
        //跳转到支付失败页面
        closeLoadingProgressDialog();
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("payOrder", orderInfo);
        // The error code is always sent; the message extra is added only when it is non-empty.
        intent.putExtra("pay_error_code", type);
        if(!TextUtils.isEmpty(message))
            intent.putExtra("pay_error_msg",message);
        startActivity(intent);
        finish();
    }

    @Override
    public void paySuccess(OrderInfoBean info) {
        closeLoadingProgressDialog();

        if(pharmacyOrder!=null){
            // For pharmacy orders, the presenter's bean is relabelled. Pharmacy name and pay time
            // fill the hospital-name and create-time slots, and the trade number and amount come
            // from the local pharmacy order.
            info.fee_type="药品购买";
            info.hospital_name=info.pharmacyName;
            info.create_time=info.payTime;
            info.pay_type=payMethod;
            info.data_src="dispensary_shop";
            info.trade_no=pharmacyOrder.trade_no;
            info.order_amount=pharmacyOrder.order_amount;
        }
        // A null bean falls back to orderInfo for the result page.
        if(info==null){
            info=orderInfo;
        }
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("payOrder", info);
        intent.putExtra("isPaySuccess", true);
        startActivity(intent);
        finish();
    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built as a field, so it is tied to the main thread that creates the activity. The Alipay
     * worker posts its result here so that toasts, presenter calls and finish run on that thread.
     */
    private Handler handler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj is the Map returned by payV2 in startZhiFuBaoPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    System.out.println("resultStatus:"+resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        if(pharmacyOrder!=null){
                            mPresenter.qryOrderStatus(pharmacyOrder.id);
                        }else{
                            mPresenter.queryOrderStatus(orderInfo.hospital_id,orderInfo.trade_no);
                        }

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // A pending status still leads to a server status query after the toast,
                        // just as 9000 does.
                        showToast("支付结果确认中");
                        if(pharmacyOrder!=null){
                            mPresenter.qryOrderStatus(pharmacyOrder.id);
                        }else{
                            mPresenter.queryOrderStatus(orderInfo.hospital_id,orderInfo.trade_no);
                        }
                    } else if (TextUtils.equals(resultStatus, "6001")){
                        // Cancelling closes the screen without opening the result page.
                        showToast(R.string.pay_cancel);
                        finish();
                    } else {
                        // 其他值判断为支付失败
                        payFailed(MyConstants.PAY_ERROR_OTHER_ERROR,null);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void startZhiFuBaoPay(final String payInfo) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow returns, which is why it runs on payThread.
                // Its result map goes back through handler under SDK_PAY_FLAG.
                PayTask alipay = new PayTask(PayOrderActivity.this);
                Map<String,String> result = alipay.payV2(payInfo,true);

                LogUtils.i("=======","===result===="+result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
