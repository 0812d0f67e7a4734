/*
 * Shows the outcome of a payment passed in through Intent extras: either a success panel filled
 * from an OrderInfoBean or a failure panel with an error message. onCreate binds the views and
 * reads isPaySuccess, pay_error_msg and payOrder, then picks one of two render methods. The two
 * render methods show one container and hide the other. The btn_back button and the title bar's
 * right text both return to MainPagerActivity with CLEAR_TOP and finish this screen. The title's
 * left text and the back key only finish it.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.databean.OrderInfoBean;

import java.text.DecimalFormat;

public class PayShopOLResultActivity extends AppCompatActivity {
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.container_pay_failed)
    View mPayFailView;
    @BindView(R.id.container_pay_success)
    View mPaySucceedView;
    @BindView(R.id.btn_back)
    Button mBackBtn;

    @BindView(R.id.pay_error)
    TextView mPayError;
    @BindView(R.id.pay_error_hint)
    TextView mPayErrorHint;

    @BindView(R.id.project_name)
    TextView mPayName;

    @BindView(R.id.receiver_name)
    TextView mReceiverName;

    @BindView(R.id.trade_time)
    TextView mTradeTime;

    @BindView(R.id.pay_type)
    TextView mPayType;

    @BindView(R.id.trade_no)
    TextView mTradeNo;

    @BindView(R.id.pay_sum)
    TextView mTotalMoney;

    @BindView(R.id.ecard_recharge)
    Button mEcardRecharge;

    /**
     * Both are copied from the Intent in onCreate, and either is null when its extra is missing.
     */
    String payErrorMsg;
    OrderInfoBean payOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind. It looks up tv_title_right itself and does nothing if the
        // layout lacks that view.
        showBackToMain();

        // A missing isPaySuccess extra defaults to false, so the failure panel is shown.
        boolean isPaySuccess = getIntent().getBooleanExtra("isPaySuccess", false);
        payErrorMsg = getIntent().getStringExtra("pay_error_msg");
        payOrder = (OrderInfoBean) getIntent().getSerializableExtra("payOrder");
        if(isPaySuccess){
            showPaySuccess();
        }else{
            showPayFailure(payErrorMsg);
        }
    }


    @OnClick({R.id.tv_title_left, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_title_left:
                onBackPressed();
                break;
            case R.id.btn_back:
                Intent intent = new Intent(PayShopOLResultActivity.this, MainPagerActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainPagerActivity in the task forward
                // and closes the activities above it. finish() then removes this screen as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default behaviour with a plain finish, the same as the title's left text.
        finish();
    }

    protected void showBackToMain(){
        TextView button = findViewById(R.id.tv_title_right);
        if( button != null ){
            button.setText( R.string.back_to_main );
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent aintent = new Intent(PayShopOLResultActivity.this, MainPagerActivity.class);
                    aintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(aintent);
                    finish();
                }
            });
        }
    }

    private void showPaySuccess(){
        mPaySucceedView.setVisibility(View.VISIBLE);
        mBackBtn.setVisibility(View.VISIBLE);
        mPayFailView.setVisibility(View.GONE);

        // Without an order, the success panel stays visible but its text views keep whatever the
        // layout gives them, and the title is not changed.
        if(payOrder==null) return;

        mPayName.setText(payOrder.fee_type);
        mReceiverName.setText(payOrder.getFullHospitalName());
        mTradeTime.setText(payOrder.create_time);

        String pay_type = payOrder.pay_type;
        // The codes wechatApp, alipayApp and eCardPay are replaced by string resources. Any other
        // non-empty code is shown as received, and an empty or null value is passed to setText
        // unchanged.
        if(!TextUtils.isEmpty(pay_type)){
            if("wechatApp".equals(pay_type)){
                pay_type = getString(R.string.wechat_pay);
            }else if("alipayApp".equals(pay_type)){
                pay_type = getString(R.string.ali_pay);
            }else if("eCardPay".equals(pay_type)){
                pay_type = getString(R.string.card_pay);
            }
        }

        mPayType.setText(pay_type);
        mTradeNo.setText(payOrder.trade_no);

        // Concatenating with an empty string turns order_amount into text before parsing, and the
        // 0.00 pattern keeps two decimals. For example, 12.5 becomes "12.50", which is then placed
        // into the pp_count_num format string.
        mTotalMoney.setText(getString(R.string.pp_count_num, new DecimalFormat("0.00").format(Double.parseDouble("" + payOrder.order_amount))));

        mTitle.setText(getString(R.string.pay_succeed_title, payOrder.fee_type));
    }

    private void showPayFailure(String msg){
        mPaySucceedView.setVisibility(View.GONE);
        // On failure the back button is hidden, so the title bar is the only way out.
        mBackBtn.setVisibility(View.GONE);
        mPayFailView.setVisibility(View.VISIBLE);
        String strPayError = getString(R.string.pay_error);
        String payResult = getString(R.string.pay_result);

        // msg is null when the intent carried no pay_error_msg, and setText then leaves the hint
        // empty.
        mPayErrorHint.setText(msg);
        mPayError.setText(strPayError);
        mTitle.setText(payResult);

    }


}
