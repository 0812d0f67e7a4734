/*
 * Collects a patient's name, ID card number, social card number, mobile number and relationship.
 * It asks BindCardPresenter to bind them to the account whose loginName and password arrived in
 * the starting intent. After bindSuccess, or after the user confirms the skip dialog, it returns
 * to UserLoginActivity with clear-top and closes itself. The relationship is picked from a popup
 * dropped below its selector, and the selector's checked state is set while the popup is open.
 */
package com.torrivio.jining.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.Utils.SpannableStringUtils;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.presenter.Impl.BindCardPresenter;
import com.torrivio.jining.view.IBindCardView;
import com.torrivio.jining.view.widget.CommonDialog;
import com.torrivio.jining.view.widget.PopWindowGenerator;

public class BindSocialCardActivity extends BaseFragmentActivity<IBindCardView, BindCardPresenter> implements IBindCardView{
    @BindView(R.id.tv_title)            TextView mTitle;
    @BindView(R.id.mobile)              TextInputEditText mMobileNum;
    @BindView(R.id.real_name)           TextInputEditText mUserNameTx;
    @BindView(R.id.id_card)             TextInputEditText mIDCardTx;
    @BindView(R.id.social_card)         TextInputEditText mSocialCardTx;
    @BindView(R.id.ct_relationship)     CheckedTextView mRelationshipSelector;
    /**
     * Held in a field so the item listener can dismiss the same popup. It is replaced with a new
     * popup each time the selector is opened.
     */
    PopupWindow relationshipPopup;
    /**
     * Both credentials come from the starting intent in onCreate. They are null if the extras are
     * absent, and they are passed unchanged to the presenter.
     */
    String loginName;
    String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_social_card);
        ButterKnife.bind(this);
        mTitle.setText(R.string.cp_add_patient);
        loginName = getIntent().getStringExtra("loginName");
        password = getIntent().getStringExtra("password");

        // The login name pre-fills the mobile field and the relationship starts as self, so an
        // untouched form binds the account holder.
        mMobileNum.setText(loginName);
        mRelationshipSelector.setText(R.string.relationship_self);
    }

    @Override
    protected BindCardPresenter createPresenter() {
        return new BindCardPresenter();
    }

    @OnClick({R.id.tv_title_left,  R.id.bind, R.id.last_step, R.id.skip, R.id.ct_relationship})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.bind:
                // The relationship is sent as its displayed text, so it is the string resource of
                // the chosen option rather than an id. Empty inputs go through as empty strings.
                mPresenter.bindPatient(mUserNameTx.getText().toString(), mIDCardTx.getText().toString(),
                        loginName, password, mSocialCardTx.getText().toString(), mMobileNum.getText().toString()
                        , mRelationshipSelector.getText().toString());
                break;
            case R.id.last_step:
                //返回到我的页面
                finish();
                break;
            case R.id.skip:
                // Skipping shows a hint dialog. Its only button returns to the login screen
                // without binding anything.
                CommonDialog dialog = new CommonDialog.Builder(this).setTitle(SpannableStringUtils.getAddPatientHintSpannable())
                        //设置positive事件
                        .setPositiveButton("\u77e5\u9053\u5566",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        System.out.println("Positive button onClick");
                                        Intent intent = new Intent(BindSocialCardActivity.this, UserLoginActivity.class);
                                        // Clear-top reuses an existing UserLoginActivity in the
                                        // task and removes the screens above it.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    }
                                })
                        //显示dialog
                        .create();

                dialog.show();
                break;
            case R.id.ct_relationship:
                showRelationshipSelector();
                break;
            default:
                break;
        }
    }

    @Override
    public void bindSuccess() {
        // Same exit as the skip path: clear-top to the login screen, then close this one.
        Intent intent = new Intent(this, UserLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void showRelationshipSelector() {
        // Marks the selector as open. The dismiss listener set below clears the mark.
        mRelationshipSelector.setChecked(true);

        // Only the y coordinate is used. It is offset by the px88_size dimension and passed
        // together with the selector's current text.
        int [] location = new int[2];
        mRelationshipSelector.getLocationOnScreen(location);
        relationshipPopup = PopWindowGenerator.createSelectRelationshipPop(this,
                location[1] + getResources().getDimensionPixelSize(R.dimen.px88_size),
                mRelationshipSelector.getText().toString(),
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // Tapping an id that is not listed leaves the text unchanged but still
                        // dismisses the popup.
                        switch (v.getId()){
                            case R.id.relationship_self:
                                mRelationshipSelector.setText(R.string.relationship_self);
                                break;
                            case R.id.relationship_parents:
                                mRelationshipSelector.setText(R.string.relationship_parents);
                                break;
                            case R.id.relationship_spouse:
                                mRelationshipSelector.setText(R.string.relationship_spouse);
                                break;
                            case R.id.relationship_child:
                                mRelationshipSelector.setText(R.string.relationship_child);
                                break;
                            case R.id.relationship_others:
                                mRelationshipSelector.setText(R.string.relationship_other);
                                break;
                        }
                        relationshipPopup.dismiss();
                    }
                });

        // The dismiss listener is attached after showing. It resets the checked state whether the
        // popup closes by a choice or some other way.
        relationshipPopup.showAsDropDown(mRelationshipSelector);
        relationshipPopup.setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                mRelationshipSelector.setChecked(false);
            }
        });
    }
}
