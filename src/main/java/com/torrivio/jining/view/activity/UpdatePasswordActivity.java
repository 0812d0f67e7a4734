/*
 * Password-change screen: it exposes the old and new password fields to its presenter through
 * getters and hands the submit tap to the presenter. showDialog shows a success dialog whose
 * button closes the screen. The layout is set and views are bound in onCreate before the title is
 * filled.
 */
package com.torrivio.jining.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import valleza.utils.DialogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.presenter.Impl.UpdatePasswordPresenter;
import com.torrivio.jining.view.IUpdatePasswordView;

public class UpdatePasswordActivity extends BaseFragmentActivity<IUpdatePasswordView,UpdatePasswordPresenter> implements IUpdatePasswordView {

    @BindView(R.id.tv_title_left)
    TextView mTitleLeft;

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.et_old_password)
    EditText mOldPassword;

    @BindView(R.id.et_password)
    EditText mNewPassword;

    @Override
    protected UpdatePasswordPresenter createPresenter() {
        return new UpdatePasswordPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        // Binding must follow setContentView so that the lookups find the inflated views.
        ButterKnife.bind(this);
        initTitleBar();
    }

    /**
     * Two ids are handled: the title item closes the screen, and btn_register_now submits the
     * change.
     */
    @OnClick({R.id.tv_title_left,R.id.btn_register_now,})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_title_left:{
                finish();
            }break;

            case R.id.btn_register_now:{
                // Submission is delegated; this activity does not check the field contents itself.
                mPresenter.doResetPassAction();
            }break;
        }
    }

    private void initTitleBar() {
        mTitle.setText(R.string.up_password_title);
        showBackToMain();
    }

    @Override
    public String getOldPassword() {
        // Returns the raw field text untrimmed, which may be an empty string.
        return mOldPassword.getText().toString();
    }

    @Override
    public String getNewPassword() {
        return mNewPassword.getText().toString();
    }

    @Override
    public void showErrorMsg(String errorMsg) {

    }

    @Override
    public void showDialog() {
        // The listener finishes the activity when the dialog button is pressed; the final argument
        // supplies this activity as the dialog's context.
        DialogUtils.showDialog(getString(R.string.up_title), getString(R.string.up_password_success), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        },this);
    }
}
