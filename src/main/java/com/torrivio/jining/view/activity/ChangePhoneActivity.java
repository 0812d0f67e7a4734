/*
 * Screen for replacing the user's phone number. It shows the current number passed in the starting
 * intent, takes a new number and a verification code, and hands the send-code and next-step taps
 * to ChangePhonePresenter. The presenter reads the inputs back through getPhoneNumber() and
 * getCode(), and it calls startTimeCount(), showCompletedSuccess() and updatePhone() on this view.
 * The countdown timer is the only state kept between calls, and onDestroy() cancels it.
 */
package com.torrivio.jining.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import appframe.app.MyApplication;

import valleza.utils.DialogUtils;
import valleza.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.presenter.Impl.ChangePhonePresenter;
import com.torrivio.jining.view.IChangePhoneView;

public class ChangePhoneActivity extends BaseFragmentActivity<IChangePhoneView, ChangePhonePresenter> implements IChangePhoneView {

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.tv_phone_number)
    TextView mPhoneNumber;

    @BindView(R.id.et_phone_number)
    TextView mEtPhoneNumber;

    @BindView(R.id.send_verify)
    TextView mVerifyCodeBtn;

    @BindView(R.id.et_verify_code)
    TextView mVerifyCode;

    private String currentPhone;

    private CountDownTimer mCountDownTimer;

    @Override
    protected ChangePhonePresenter createPresenter() {
        return new ChangePhonePresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            // Read from the "currentNumber" extra; when there is no intent, currentPhone stays
            // null.
            currentPhone = intent.getStringExtra("currentNumber");
        }

        initViews();
    }

    private void initViews() {
        mTitle.setText(R.string.title_update_phone);
        mPhoneNumber.setText(getString(R.string.title_current_phone, currentPhone));
        mEtPhoneNumber.setInputType(InputType.TYPE_CLASS_PHONE);
        // Caps the entry at 11 characters; the length filter cuts longer pasted text down to what
        // fits.
        mEtPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});/*设置最大输入字数限制*/

        showBackToMain();
    }

    @OnClick({R.id.tv_title_left, R.id.send_verify, R.id.btn_next_step})
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.send_verify:
                mPresenter.getVerificationCode();
                break;

            case R.id.tv_title_left:
                finish();
                break;

            case R.id.btn_next_step:
                mPresenter.updateMobile();
                break;

            default:

                break;
        }
    }

    @Override
    public void showCompletedSuccess() {
        // The listener passed here finishes the activity when the dialog invokes it.
        DialogUtils.showDialog(R.string.dialog_title_phone, R.string.dialog_msg_phone, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ChangePhoneActivity.this.finish();
            }
        }, ChangePhoneActivity.this);
    }

    @Override
    public void updatePhone() {
        // Stores whatever the new-number field holds at the moment of the call under "user_phone",
        // so it depends on that field not having changed since the update was sent.
        SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("user_phone", getPhoneNumber()).commit();
    }

    @Override
    public String getPhoneNumber() {
        return mEtPhoneNumber.getText().toString();
    }

    @Override
    public String getCode() {
        return mVerifyCode.getText().toString();
    }

    @Override
    public void startTimeCount() {
        // Right-aligned while counting so the shrinking "Ns" text stays in place; onFinish
        // restores the centred layout.
        mVerifyCodeBtn.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // Runs for 60 s with a tick each second. Each tick divides the remaining milliseconds by
        // 1000 using integer division, so 45300 ms shows "45s". The button stays disabled until
        // onFinish enables it again and offers to resend.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mVerifyCodeBtn.setEnabled(false);
                mVerifyCodeBtn.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mVerifyCodeBtn.setEnabled(true);
                mVerifyCodeBtn.setText(R.string.lr_verify_code_again);
                mVerifyCodeBtn.setGravity(Gravity.CENTER);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from arriving after destruction, when they would still write to
        // the button.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }
}
