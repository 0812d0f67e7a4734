/*
 * Login screen: it prefills the phone field from the saved account history, and hands login to the
 * presenter, which reads the trimmed phone and password through the getters. On success the
 * presenter calls go2MainPageActivity, which opens the main page and closes this screen. The
 * forgot-password and register links both open UserRegisterActivity, told apart by a "where_from"
 * extra.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.app.MyApplication;

import valleza.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.database.LoginAccountHistoryManager;
import com.torrivio.jining.presenter.Impl.UserLoginPresenter;
import com.torrivio.jining.view.IUserLoginView;

import java.util.List;

public class UserLoginActivity extends BaseFragmentActivity<IUserLoginView,UserLoginPresenter> implements IUserLoginView{
    @BindView(R.id.iv_logo)
    ImageView mLogo;

    @BindView(R.id.et_phone_number)
    EditText mPhoneNumber;

    @BindView(R.id.et_password)
    EditText mPassword;

    @BindView(R.id.btn_login)
    Button mLogin;

    @BindView(R.id.tv_forgot_password)
    TextView mForgotPassword;

    @Override
    protected UserLoginPresenter createPresenter() {
        return new UserLoginPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        ButterKnife.bind(this);

        // Stores false under "should_show_user_guider"; commit writes it synchronously.
        SharedPreferencesUtils.getInstance(MyApplication.mInstance).putBoolean("should_show_user_guider",false).commit();

        LoginAccountHistoryManager manager = new LoginAccountHistoryManager(getContext());
        List<String> history = manager.query();
        if(history != null && history.size() > 0){
            // Only the first history entry is used; with empty or null history the field is left
            // blank.
            mPhoneNumber.setText(history.get(0));
        }
    }

    @OnClick({R.id.btn_login,R.id.tv_forgot_password,R.id.tv_register})
    public void onClick(View view){
        // The intent is only used by the two link branches.
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.btn_login:
                mPresenter.doLogin();
                break;
            case R.id.tv_forgot_password://忘记密码
                intent.setClass(UserLoginActivity.this, UserRegisterActivity.class);
                // where_from is 1 for forgot password and 2 for register, and both open the same
                // activity.
                intent.putExtra("where_from",1);
                startActivity(intent);
                break;
            case R.id.tv_register://用户注册
                intent.setClass(UserLoginActivity.this, UserRegisterActivity.class);
                intent.putExtra("where_from",2);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public String getUserPhone() {
        // Leading and trailing spaces are removed, so " 138 " is sent as "138"; the password is
        // trimmed the same way.
        return mPhoneNumber.getText().toString().trim();
    }

    @Override
    public String getUserPassword() {
        return mPassword.getText().toString().trim();
    }

    @Override
    public void go2MainPageActivity() {
        Intent intent = new Intent(this, MainPagerActivity.class);
        startActivity(intent);
        // Finishing removes the login screen, so pressing back from the main page does not return
        // to it.
        finish();
    }
}
