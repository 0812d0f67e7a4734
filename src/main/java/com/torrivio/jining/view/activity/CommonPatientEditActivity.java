/*
 * Form for adding or editing one patient, with the mode set by the "where_from" extra. Code
 * 10010201 shows an empty form with an add button. Code 10010202 fills the fields from the passed
 * PatientInfoBean, shows the edit controls and draws a barcode of the ID card number. The
 * presenter reads the form through the getters, and go2PatientList finishes with RESULT_OK. A
 * touch outside the focused EditText hides the keyboard, and the relationship is chosen from a
 * popup.
 */
package com.torrivio.jining.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import valleza.utils.DialogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.presenter.Impl.CommonPatientEditPresenter;
import com.torrivio.jining.view.ICommonPatientEditView;
import com.torrivio.jining.view.widget.PopWindowGenerator;
import com.zxing.utils.ZXingUtils;

public class CommonPatientEditActivity extends BaseFragmentActivity<ICommonPatientEditView, CommonPatientEditPresenter> implements ICommonPatientEditView {
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.ll_edit_patient)
    LinearLayout mEditPatientLl;
    @BindView(R.id.et_patient_name)
    EditText mPatientName;
    @BindView(R.id.et_patient_id_card)
    EditText mPatientIdCard;
    @BindView(R.id.et_patient_medical_card)
    EditText mPatientMedicalCard;
    @BindView(R.id.et_patient_phone)
    EditText mPatientPhone;
    @BindView(R.id.btn_add_patient)
    Button mAddPatient;
    @BindView(R.id.ct_relationship)
    CheckedTextView mRelationshipSelector;
    @BindView(R.id.qr_code)
    ImageView mQrCode;

    PopupWindow relationshipPopup;
    /**
     * Set only from the intent, defaulting to 0. Any value other than the two mode codes skips
     * both branches of refreshView, leaving the layout's own visibility.
     */
    private int whereFrom;
    /**
     * Holds a bean only when the caller passed "patientDetailsInfo", which CommonPatientActivity
     * does for edit mode. getPatientId and getIsDefault read fields from it.
     */
    PatientInfoBean patientInfo;
    private String bindChannel;

    @Override
    protected CommonPatientEditPresenter createPresenter() {
        return new CommonPatientEditPresenter();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_patient_edit);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            whereFrom = intent.getIntExtra("where_from", 0);
            patientInfo = (PatientInfoBean) intent.getSerializableExtra("patientDetailsInfo");
            bindChannel = intent.getStringExtra("bindChannel");
        }
        showBackToMain();
        // Filled once here, not on every resume, so unsaved edits survive a locked screen or a
        // brief switch to another app.
        refreshView();
    }

    private void refreshView() {
        if (whereFrom == 10010201) {
            mTitle.setText(R.string.cp_new_patient);
            mEditPatientLl.setVisibility(View.GONE);
            mAddPatient.setVisibility(View.VISIBLE);
        } else if (whereFrom == 10010202) {
            mTitle.setText(R.string.cp_edit_patient);
            mAddPatient.setVisibility(View.GONE);
            mEditPatientLl.setVisibility(View.VISIBLE);
            // Edit mode reads patientInfo directly, so it depends on the caller supplying the bean
            // together with code 10010202.
            mRelationshipSelector.setText(patientInfo.relationship);
            mPatientName.setText(patientInfo.real_name);
            mPatientIdCard.setText(patientInfo.id_card);
            mPatientMedicalCard.setText(patientInfo.patient_card);
            mPatientPhone.setText(patientInfo.phone);

            mQrCode.setVisibility(View.VISIBLE);
            // Builds an 800 by 208 barcode of the ID card number through ZXingUtils and shows it
            // only in edit mode.
            mQrCode.setImageBitmap(ZXingUtils.createBarcode(this, patientInfo.id_card, 800, 208, true));
        }
    }

    @OnClick({2131755205, R.id.tv_title_left, R.id.btn_add_patient, R.id.ct_relationship, R.id.btn_del_patient,R.id.btn_save_patient})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.ct_relationship:
                showRelationshipPopup();
                break;
            case R.id.btn_add_patient:
                mPresenter.addPatient();
                break;
            case R.id.btn_del_patient:
                showDelPatientDialog();
                break;
            case R.id.btn_save_patient:
                mPresenter.savePatient();
                break;
            default:
                break;
        }
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs only on ACTION_DOWN, and the event is always passed on, so the touched
        // view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();

            if (isTouchOutsideEditText(v, ev)) {

                hideKeyboard(v.getWindowToken());

            }

        }

        return super.dispatchTouchEvent(ev);

    }

    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // Returns false when nothing has focus or the focus is not an EditText, so the keyboard
        // stays open. The bounds test is strict. For example, for a field at left 100 with width
        // 300, rawX 250 is inside and returns false, while rawX 400, exactly the right edge,
        // counts as outside and returns true.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationOnScreen(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getRawX() > left && event.getRawX() < right && event.getRawY() > top && event.getRawY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // With no window token there is no window to hide the keyboard from, so the call is
        // skipped.
        if (null != token) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    private void showDelPatientDialog() {
        // Deletion only happens after the user confirms in the dialog, whose callback then asks
        // the presenter to delete.
        DialogUtils.dialogBuilder(this, getString(R.string.cp_del_patient), getString(R.string.cp_del_patient_message),
                new DialogUtils.DialogCallBack() {
                    @Override
                    public void callBack() {
                        mPresenter.delPatient();
                    }
                });
    }

    private void showRelationshipPopup() {
        // Checked marks the selector as open. The dismiss listener set below clears it, so any way
        // of closing the popup resets the state.
        mRelationshipSelector.setChecked(true);
        int[] topLocation = new int[2];
        mRelationshipSelector.getLocationOnScreen(topLocation);
        // The popup gets a position equal to the selector's screen top plus the px88 dimension,
        // along with the current text. It is kept in a field because the option listener must
        // dismiss it.
        relationshipPopup = PopWindowGenerator.createSelectRelationshipPop(this,
                topLocation[1] + getResources().getDimensionPixelSize(R.dimen.px88_size), mRelationshipSelector.getText().toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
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
                        // Every click on the popup closes it, including clicks on an id with no
                        // case, which leave the text unchanged.
                        relationshipPopup.dismiss();
                    }
                });
        relationshipPopup.showAsDropDown(mRelationshipSelector);
        relationshipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mRelationshipSelector.setChecked(false);
            }
        });
    }

    @Override
    public String getRelationship() {
        return mRelationshipSelector.getText().toString();
    }

    @Override
    public String getPatientName() {
        return mPatientName.getText().toString();
    }

    @Override
    public String getIdCard() {
        return mPatientIdCard.getText().toString();
    }

    @Override
    public String getPatientCard() {
        return mPatientMedicalCard.getText().toString();
    }

    @Override
    public String getPhoneNum() {
        return mPatientPhone.getText().toString();
    }

    @Override
    public void go2PatientList() {
        // No data goes back. CommonPatientActivity reloads its list in onResume, so changes appear
        // there anyway.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String getPatientId() {
        // Reads from patientInfo, which holds a bean only when one was passed in, as in edit mode.
        return patientInfo.patient_id;
    }

    @Override
    public boolean getIsDefault() {
        return patientInfo.is_default;
    }

    @Override
    public String getBindChannel() {
        return bindChannel;
    }
}
