/*
 * Shows the outcome of a payment using four intent extras: a success flag, an error code, an error
 * message and the order. onCreate reads them once, keeps the order and message in fields, and
 * shows either the success panel filled from the order or the failure panel. The failure text
 * depends on whether the code means a timeout and whether the message reports an insufficient
 * balance. From there, the bottom button goes to a record or appointment list chosen by the
 * order's data_src, the recharge button opens the card top-up screen, and the title buttons go
 * back or to the main page. Each of these paths finishes this activity.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import appframe.app.MyConstants;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.databean.OrderInfoBean;

import java.text.DecimalFormat;

public class PayResultActivity extends AppCompatActivity {

	@BindView(R.id.pay_sum) TextView mTotalMoney;
	@BindView(R.id.project_name) TextView mPayName;
	@BindView(R.id.receiver_name) TextView mReceiverName;
	@BindView(R.id.trade_time) TextView mTradeTime;
	@BindView(R.id.pay_type) TextView mPayType;
	@BindView(R.id.trade_no) TextView mTradeNo;
	@BindView(R.id.btn_back) Button mBackBtn;
	@BindView(R.id.tv_title) TextView mTitle;

	@BindView(R.id.pay_error) TextView mPayError;
	@BindView(R.id.pay_error_hint) TextView mPayErrorHint;
	@BindView(R.id.container_pay_failed) View mPayFailView;
	@BindView(R.id.container_pay_success) View mPaySucceedView;
	@BindView(R.id.ecard_recharge) Button mEcardRecharge;

	/**
	 * Null when the "payOrder" extra is absent. The display methods and the recharge button check
	 * for that, and go2NextPage dereferences it only after data_src has matched.
	 */
	OrderInfoBean orderInfo;
	/**
	 * Raw error text, used only to look for the insufficient-balance phrase in showPayFailure.
	 */
	String payErrorMsg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_result);
		ButterKnife.bind(this);
		// Only sets the title's right label and its listener, so it can run before any extras are
		// read.
		showBackToMain();
		boolean isPaySuccess = getIntent().getBooleanExtra("isPaySuccess", false);
		// A missing code defaults to 0, which counts as a timeout only if it equals
		// MyConstants.PAY_ERROR_OUT_OF_TIME.
		int errorCode = getIntent().getIntExtra("pay_error_code", 0);
		payErrorMsg = getIntent().getStringExtra("pay_error_msg");
		orderInfo = (OrderInfoBean) getIntent().getSerializableExtra("payOrder");
		if (isPaySuccess) {
			showPaySuccess();
		} else {
			boolean isPayOutOfTime = (errorCode == MyConstants.PAY_ERROR_OUT_OF_TIME);
			showPayFailure(isPayOutOfTime);
		}
	}

	@OnClick({R.id.tv_title_left, R.id.btn_back, R.id.ecard_recharge})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_title_left:
				onBackPressed();
				break;
			case R.id.btn_back:
				go2NextPage();
				break;
			case R.id.ecard_recharge:
				// Hospital name and id are passed on only when an order exists; otherwise the
				// top-up screen opens with no extras.
				Intent intent = new Intent(this, ICCardPrePaidActivity.class);
				if (orderInfo != null) {
					intent.putExtra("hospitalName", orderInfo.hospital_name);
					intent.putExtra("hospitalId", orderInfo.hospital_id);
				}
				startActivity(intent);
				// Finishing here means that leaving the top-up screen does not return to this
				// result page.
				finish();
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// Overridden to a plain finish, which is also what the title's left view triggers.
		finish();
	}

	protected void showBackToMain() {
		TextView back2Main = findViewById(R.id.tv_title_right);
		// The layout may lack the title's right view, in which case nothing is set.
		if (back2Main != null) {
			back2Main.setText(R.string.back_to_main);
			back2Main.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(PayResultActivity.this, MainPagerActivity.class);
					// CLEAR_TOP removes any activities above an existing MainPagerActivity in the
					// task, so the user lands on it instead of stacking a new copy above the
					// payment flow.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			});
		}
	}


	private void showPaySuccess() {
		mPaySucceedView.setVisibility(View.VISIBLE);
		mBackBtn.setVisibility(View.VISIBLE);
		// Orders whose data_src is "dispensary_shop" hide the follow-up button; go2NextPage has no
		// branch for that source.
		if (orderInfo != null && "dispensary_shop".equals(orderInfo.data_src)) {
			mBackBtn.setVisibility(View.GONE);
		}
		mPayFailView.setVisibility(View.GONE);
		// The success panel is already visible at this point, so a missing order still shows
		// success, just without details.
		if (orderInfo == null) {
			return;
		}
		// One fee-type literal is swapped for another on the order object itself, so the page
		// title set below also uses the replacement.
		if ("一卡通充值".equals(orderInfo.fee_type)) {
			orderInfo.fee_type = "就诊充值";
		}
		mPayName.setText(orderInfo.fee_type);
		mReceiverName.setText(orderInfo.getFullHospitalName());
		mTradeTime.setText(orderInfo.create_time);
		String pay_type = orderInfo.pay_type;
		if (!TextUtils.isEmpty(pay_type)) {
			// Known pay_type codes become localized names; any other code is shown as received.
			if ("wechatApp".equals(pay_type)) {
				pay_type = getString(R.string.wechat_pay);
			} else if ("alipayApp".equals(pay_type)) {
				pay_type = getString(R.string.ali_pay);
			} else if ("eCardPay".equals(pay_type)) {
				pay_type = getString(R.string.card_pay);
			}
		}
		mPayType.setText(pay_type);
		mTradeNo.setText(orderInfo.trade_no);
		// The amount is fixed to two decimals before being inserted into pp_count_num; for
		// example, 30 becomes "30.00".
		mTotalMoney.setText(getString(R.string.pp_count_num,  new DecimalFormat("0.00").format(Double.parseDouble(orderInfo.order_amount + ""))));
		mTitle.setText(getString(R.string.pay_succeed_title, orderInfo.fee_type));
	}

	private void showPayFailure(boolean isPayOutOfTime) {
		mPaySucceedView.setVisibility(View.GONE);
		mBackBtn.setVisibility(View.GONE);
		mPayFailView.setVisibility(View.VISIBLE);
		// Default failure text: timeout or generic, with the title naming the order's fee type
		// when an order exists and the generic result title otherwise.
		String payErrorDes = getString(isPayOutOfTime ? R.string.pay_out_of_time : R.string.pay_error);
		String title = getString(R.string.pay_result);
		if (orderInfo != null) {
			title = getString(isPayOutOfTime ? R.string.title_out_of_time : R.string.title_error, orderInfo.fee_type);
		}
		String not_enough_balance_of_card_hint = getString(R.string.pay_error_hint, payErrorDes);
		mPayErrorHint.setText(not_enough_balance_of_card_hint);
		if (!TextUtils.isEmpty(payErrorMsg)) {
			// A message containing the balance phrase replaces the description, hint and title
			// with card-balance text and reveals the recharge button. LinkMovementMethod makes
			// links in the hint tappable.
			if (payErrorMsg.contains("余额不足")) {
				payErrorDes = getString(R.string.not_enough_balance_of_card);
				not_enough_balance_of_card_hint = getString(R.string.pay_error_hint_card);
				mEcardRecharge.setVisibility(View.VISIBLE);
				mPayErrorHint.setText(not_enough_balance_of_card_hint);
				mPayErrorHint.setMovementMethod(LinkMovementMethod.getInstance());
				title = payErrorDes;
			}
		}
		mPayError.setText(payErrorDes);
		mTitle.setText(title);
	}

	public void go2NextPage() {
		// Every branch that reads orderInfo.patient_id first needs data_src to equal a literal,
		// which can only happen when orderInfo is non-null.
		String data_src = orderInfo != null ? orderInfo.data_src : null;
		System.out.println("go2NextPage payway:" + data_src);
		// The three record-list sources differ only in the where_from tag they send to
		// PayRecordActivity: ECARDPAY, INHOSPITAL or OUTPATIENT.
		if ("eCardPay".equals(data_src)) {
			Intent outpatientPayRecordIntent = new Intent(this, PayRecordActivity.class);

			outpatientPayRecordIntent.putExtra("where_from", "ECARDPAY");
			outpatientPayRecordIntent.putExtra("patientId", orderInfo.patient_id);
			outpatientPayRecordIntent.putExtra("canBack", false);
			startActivity(outpatientPayRecordIntent);
		} else if ("prepaySrc".equals(data_src)) {
			Intent outpatientPayRecordIntent = new Intent(this, PayRecordActivity.class);

			outpatientPayRecordIntent.putExtra("where_from", "INHOSPITAL");
			outpatientPayRecordIntent.putExtra("patientId", orderInfo.patient_id);
			outpatientPayRecordIntent.putExtra("canBack", false);
			startActivity(outpatientPayRecordIntent);
		} else if ("hisSrc".equals(data_src)){
			Intent outpatientPayRecordIntent = new Intent(this, PayRecordActivity.class);

			outpatientPayRecordIntent.putExtra("where_from", "OUTPATIENT");
			outpatientPayRecordIntent.putExtra("patientId", orderInfo.patient_id);
			outpatientPayRecordIntent.putExtra("canBack", false);
			startActivity(outpatientPayRecordIntent);
		} else if ("subscription".equals(data_src)) {
			Intent intent = new Intent(this, HospitalAppointmentHistoryActivity.class);
			intent.putExtra("patientId", orderInfo.patient_id);
			intent.putExtra("canBack", false);
			startActivity(intent);
		} else if ("register".equals(data_src)) {
			Intent intent = new Intent(this, HospitalAppointmentHistoryActivity.class);
			intent.putExtra("patientId", orderInfo.patient_id);
			intent.putExtra("canBack", false);
			startActivity(intent);
		}
		// Runs for every source, so an unknown or null data_src just closes this page without
		// opening another.
		finish();
	}

}
