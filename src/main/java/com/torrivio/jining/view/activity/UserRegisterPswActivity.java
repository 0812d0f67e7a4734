/*
 * Handles the password step of registration or reset, chosen by the where_from extra (2 for
 * register, 1 for reset), with the phone number and verify code passed in the same intent. onClick
 * sends the main button to the presenter's register or reset action. The presenter reads back the
 * intent values and the two typed passwords through the getters, and reports through showErrorMsg,
 * the loading methods or registerSuccess.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.presenter.Impl.UserRegisterPswPresenter;
import com.torrivio.jining.view.IUserRegisterPswView;

public class UserRegisterPswActivity extends BaseFragmentActivity<IUserRegisterPswView,UserRegisterPswPresenter> implements IUserRegisterPswView{
    // 2 = register, 1 = forgot password
    private int whereFrom;

    //data
    private String phoneNumber;
    private String verifyCode;

    //presenter
    private UserRegisterPswPresenter presenter;

    //UI
    @BindView(R.id.tv_title_left) TextView mTitleLeft;
    @BindView(R.id.tv_title) TextView mTitle;
    @BindView(R.id.et_password) EditText mPassword;
    @BindView(R.id.et_password_again) EditText mPasswordAgain;
    @BindView(R.id.btn_register_now) Button mRegister;
    @BindView(R.id.tv_error_msg) TextView mErrorMsg;

    /**
     * The presenter is also stored in this class's own field, which onClick uses, so that field is
     * set only once createPresenter has been called.
     */
    @Override protected UserRegisterPswPresenter createPresenter() {
        presenter = new UserRegisterPswPresenter();
        return presenter;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register_psw);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            // When the extras are missing, whereFrom stays 0 and both strings are null, so
            // getPhoneNumber and getVerifyCode return null and the main button calls nothing.
            whereFrom = intent.getIntExtra("where_from",0);
            phoneNumber = intent.getStringExtra("phoneNumber");
            verifyCode = intent.getStringExtra("verifyCode");
        }

        setupViewsByMode();
    }

    private void setupViewsByMode() {

        if (whereFrom == 2) {
            //注册
            mTitle.setText(R.string.register);
            mRegister.setText(R.string.lr_register_now);
        }else if (whereFrom == 1) {
            mTitle.setText(R.string.forget_password);
            mRegister.setText(R.string.fp_finish);
        }
    }



    @OnClick({R.id.tv_title_left, R.id.btn_register_now}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.btn_register_now:
                if (whereFrom == 2) {

                    // Uses the field set in createPresenter rather than the base class's presenter
                    // reference.
                    presenter.doRegister();
                } else if (whereFrom == 1) {
                    presenter.doResetPassAction();
                }
                break;
        }
    }



    @Override public void showErrorMsg(String msg) {
        // The label is made visible on first use and is never hidden here, so an earlier message
        // stays until the next one replaces it.
        mErrorMsg.setVisibility(View.VISIBLE);
        mErrorMsg.setText(msg);
    }

    @Override public void showLoading() {
        showLoadingProgressDialog();
    }

    @Override public void closeLoading() {
        closeLoadingProgressDialog();
    }

    @Override public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override public String getVerifyCode() {
        return verifyCode;
    }

    @Override public String getPassword() {
        return mPassword.getText().toString();
    }

    @Override public String getPasswordAgain() {
        return mPasswordAgain.getText().toString();
    }

    /**
     * Passes the phone number on to the login screen; this activity is not finished here.
     */
    @Override public void registerSuccess() {
        Intent intent = new Intent(this,UserLoginActivity.class);
        intent.putExtra("phoneNumber",phoneNumber);
        startActivity(intent);
    }
}
