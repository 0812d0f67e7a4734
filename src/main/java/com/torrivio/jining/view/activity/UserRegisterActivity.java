/*
 * Runs one screen for two flows, chosen by the where_from intent extra: 2 sets up account
 * registration with a terms checkbox, and 1 sets up password recovery. The mode is read once in
 * onCreate and then decides both the layout setup and which presenter method each button calls.
 * The presenter is reached from onClick and answers through the view interface methods here:
 * getters read the typed fields, startTimeCount runs a 60-second resend countdown on the send-code
 * control, and the go2 methods move to other screens.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import valleza.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.presenter.Impl.UserRegisterPresenter;
import com.torrivio.jining.view.IUserRegisterView;

public class UserRegisterActivity extends BaseFragmentActivity<IUserRegisterView,UserRegisterPresenter> implements IUserRegisterView{
    //flags: 2 = register, 1 = forgot password
    private int whereFrom=0;
    /**
     * Holds the current resend countdown so that a new start or onDestroy can cancel it.
     */
    private CountDownTimer mCountDownTimer;

    //UI
    @BindView(R.id.tv_title_left) TextView mTitleLeft;
    @BindView(R.id.tv_title) TextView mTitle;
    @BindView(R.id.et_phone) EditText mPhone;
    @BindView(R.id.et_password) TextView mPassword;
    @BindView(R.id.et_verify_code) EditText mVerifyCode;
    @BindView(R.id.send_verify) TextView mVerifyCodeTv;
    @BindView(R.id.tv_register_service) TextView mRegisterService;
    @BindView(R.id.cb_register_service) CheckBox mServiceCheckBox;
    @BindView(R.id.btn_next_step) Button mNextStepButton;
    @BindView(R.id.password_container) TextInputLayout mPasswordContainer;

    @Override protected UserRegisterPresenter createPresenter() {
        return new UserRegisterPresenter();
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register);

        // Binding must come after setContentView so the views exist, and before setupViewsByMode,
        // which uses them.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null)  {
            // A missing extra gives 0, which matches neither mode, so no title or visibility
            // changes are made and the next-step and send-code taps call no presenter method.
            whereFrom = intent.getIntExtra("where_from", 0);

        }
        setupViewsByMode();

    }

    private void setupViewsByMode() {
        if (whereFrom==2) {
            //注册
            mTitle.setText(R.string.register_title_account);
            mRegisterService.setVisibility(View.VISIBLE);
            mServiceCheckBox.setVisibility(View.VISIBLE);
            mPasswordContainer.setHint(getString(R.string.password_hint));

            String s = getString(R.string.lr_register_service);
            // The highlight call gets the blue color and the range 7 to the string's length; for a
            // 20-character string that range is 7 to 20.
            mRegisterService.setText(StringUtils.getHighLightText(s,getResources().getColor(R.color.blue_00A1FE),7,s.length()));

            // Each change of the box sets the next-step button's enabled state to match it; this
            // listener is attached only in register mode.
            mServiceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked)
                    {
                       mNextStepButton.setEnabled(true);
                    }
                    else
                        mNextStepButton.setEnabled(false);
                }
            });
        }
        else if (whereFrom == 1) {

            // In recovery mode the button text and the password hint change, and the terms text
            // and checkbox are hidden.
            mTitle.setText(R.string.forget_password);
            mNextStepButton.setText(R.string.up_complete);
            mPasswordContainer.setHint(getString(R.string.lr_set_psw_hint_1));
            mRegisterService.setVisibility(View.GONE);
            mServiceCheckBox.setVisibility(View.GONE);

        }
    }



    // button callback
    @OnClick({R.id.tv_register_service, R.id.btn_next_step, R.id.tv_title_left, R.id.send_verify})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_title_left:
               finish();
                break;

            case R.id.tv_register_service:
               startActivity(new Intent(this, UserRegisterProtocolActivity.class));
                break;

            case R.id.btn_next_step:
                if (whereFrom==1) {
                    mPresenter.updatePassword();
                } else if (whereFrom==2) {
                    mPresenter.register();
                }
                break;
            case R.id.send_verify:
                // An empty or non-mobile number shows a toast and returns before the control is
                // disabled, so the user can retry at once.
                String s = getPhoneNumber();
                if(TextUtils.isEmpty(s))
                {
                   showToast("手机号不能为空");
                   return;
                }
                if(!StringUtils.isMobileNum(s))
                {
                    showToast("请填写正确的手机号");
                    return;
                }
                // Disabled before the request so repeated taps cannot ask for a second code; only
                // enAbleSendCode and the countdown's onFinish enable it again.
                mVerifyCodeTv.setEnabled(false);
                if (whereFrom==2) {
                    mPresenter.getVerifyCode();
                } else if (whereFrom==1) {

                    mPresenter.getVerifyCodeFromForget();
                }
                break;
        }
    }


    @Override public void go2BindCard() {
        Intent intent = new Intent(this,BindSocialCardActivity.class);
        intent.putExtra("loginName",getPhoneNumber());
        intent.putExtra("password",getPassword());
        startActivity(intent);
    }

    @Override public void go2Login() {
        Intent intent = new Intent(this,UserLoginActivity.class);
        // With CLEAR_TOP, if a login activity is already in this task, the activities above it,
        // this one included, are finished and it comes to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override public void enAbleSendCode() {
        mVerifyCodeTv.setEnabled(true);
    }

    @Override public void startTimeCount() {
        mVerifyCodeTv.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        // Runs 60000 ms with 1000 ms ticks, and each tick shows whole seconds by integer division,
        // so 42500 ms left shows "42s".
        CountDownTimer cdt = new CountDownTimer(60000L,1000L) {

            @Override public void onTick(long millisUntilFinished) {
                // Disabling again on every tick keeps the control off even if enAbleSendCode runs
                // during the countdown.
                mVerifyCodeTv.setEnabled(false);
                mVerifyCodeTv.setText(millisUntilFinished / 1000L +"s");
            }

            @Override public void onFinish() {
                mVerifyCodeTv.setEnabled(true);
                mVerifyCodeTv.setText(R.string.lr_verify_code_again);
                mVerifyCodeTv.setGravity(Gravity.CENTER);
            }
        };
        // The earlier timer is cancelled first; otherwise two timers would write to the same text
        // view, and the older one's onFinish would turn the control back on early.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = cdt;
        cdt.start();
    }

    @Override protected void onDestroy() {
        // Cancelled before super.onDestroy so that no later tick or finish callback touches the
        // destroyed views.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }


    @Override public void showLoading() {
        showLoadingProgressDialog();
    }

    @Override public void closeLoading() {
        closeLoadingProgressDialog();
    }

    /**
     * Each call reads the field's text at that moment, and an empty field gives an empty string.
     */
    @Override public String getPhoneNumber() {
        return mPhone.getText().toString();
    }

    @Override public String getVerifyCode() {
        return mVerifyCode.getText().toString();
    }

    @Override public String getPassword() {
        return mPassword.getText().toString();
    }
}
