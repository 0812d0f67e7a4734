/*
 * Settings screen that shows the stored phone number and turns taps on the title bar and setting
 * rows into navigation or logout. onCreate sets the layout and binds views before touching the
 * title, onResume reloads the phone number each time the screen returns, and one onClick
 * dispatches every tap by view id. Logout clears the preference store and the current hospital,
 * then starts login in a fresh task.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appframe.app.MyApplication;

import valleza.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.presenter.Impl.SettingPresenter;
import com.torrivio.jining.view.ISettingView;

public class SettingActivity extends BaseFragmentActivity<ISettingView,SettingPresenter> implements ISettingView {

    @BindView(R.id.tv_title_left)
    TextView mTitleLeft;

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.phone_number)
    TextView mPhoneNumber;

    @BindView(R.id.rl_update_phone)
    RelativeLayout mUpdatePhone;

    @BindView(R.id.rl_change_password)
    RelativeLayout mChangePassword;

    @BindView(R.id.rl_about_us)
    RelativeLayout mAboutUs;

    @BindView(R.id.rl_service_terms)
    RelativeLayout mServiceTerms;

    @BindView(R.id.rl_suggest)
    RelativeLayout mSuggest;

    @BindView(R.id.btn_logout)
    Button mLogout;

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must follow setContentView, because binding searches the inflated layout and mTitle is
        // used on the next line.
        ButterKnife.bind(this);
        mTitle.setText(R.string.uc_setting);
        showBackToMain();
    }

    /**
     * One handler serves all seven ids; a view not listed here never reaches this switch.
     */
    @OnClick({R.id.tv_title_left,R.id.rl_update_phone,R.id.rl_change_password,R.id.rl_about_us,R.id.rl_service_terms,R.id.rl_suggest,R.id.btn_logout})
    public void onClick(View  v){
        switch (v.getId()){

            case R.id.tv_title_left:{
                finish();
            }break;

            case R.id.rl_update_phone:{
                Intent intent=new Intent(this,ChangePhoneActivity.class);
                // Passes the number as currently displayed, which onResume filled from
                // preferences, under the key "currentNumber".
                intent.putExtra("currentNumber",mPhoneNumber.getText().toString());
                startActivity(intent);
            }break;

            case R.id.rl_change_password:{
                Intent intent=new Intent(this,UpdatePasswordActivity.class);
                startActivity(intent);
            }break;

            case R.id.rl_about_us:{
                Intent intent=new Intent(this,AboutTorrivioActivity.class);
                startActivity(intent);
            }break;

            case R.id.rl_service_terms:{
                Intent intent=new Intent(this,UserRegisterProtocolActivity.class);
                // The terms screen receives "canBackToMain" set to true.
                intent.putExtra("canBackToMain",true);
                startActivity(intent);
            }break;

            case R.id.rl_suggest:{
                Intent intent=new Intent(this,AdviceActivity.class);
                startActivity(intent);
            }break;

            case R.id.btn_logout:{
                // Cleared before login starts, so the login screen is opened with the stored
                // values already removed.
                clearLoginSession();

                Intent intent =  new Intent(SettingActivity.this, UserLoginActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the current task, so login becomes the
                // only activity and Back cannot return to settings.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // Also finishes this activity directly after starting login.
                finish();
            }break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading here rather than in onCreate shows a number changed on another screen after
        // returning; the default "" yields an empty label when no value is stored, for example
        // after logout.
        String phoneNumber= SharedPreferencesUtils.getInstance(MyApplication.mInstance).getString("user_phone","");
        mPhoneNumber.setText(phoneNumber);
    }

    private void clearLoginSession() {
        SharedPreferencesUtils.getInstance(MyApplication.mInstance).clear();
        // The application-wide hospital is reset to null along with the preferences.
        MyApplication.getInstance().setCurrentHospital(null);
    }
}
