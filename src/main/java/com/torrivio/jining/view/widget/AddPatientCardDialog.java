/*
 * Shows a dialog that names a hospital and asks for a patient card number, a social card number or
 * both, depending on an integer mode. The three-argument constructor stores the name and mode.
 * onCreate inflates the layout, binds the views through ButterKnife and hides whichever row the
 * mode leaves out. Button clicks go first to an optional listener, which can read the mode and
 * both typed numbers through the getters. The close and negative buttons then dismiss the dialog.
 */
package com.torrivio.jining.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;

public class AddPatientCardDialog extends Dialog {
    @BindView(R.id.hospital_name)
    TextView mHospitalNameV;
    @BindView(R.id.patient_card)
    EditText mPatientCard;
    @BindView(R.id.social_card)
    EditText mSocialCard;
    @BindView(R.id.social_card_container)
    View mSocialCardContainer;
    @BindView(R.id.bind_hint)
    TextView mBindHint;
    @BindView(R.id.patient_card_container)
    View mPatientCardContainer;

    OnDialogViewClickListener clickListener;

    String hospitalName;
    int inputMode;

    /**
     * Fields are only stored here, because the views do not exist until onCreate applies them.
     */
    public AddPatientCardDialog(@NonNull Context context, String hospitalName, int inputMode) {
        this(context, R.style.DialogStyle);
        this.hospitalName = hospitalName;
        this.inputMode = inputMode;
    }

    public AddPatientCardDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public void setOnDialogViewClickListener(OnDialogViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_patient_card);

        ButterKnife.bind(this);

        mHospitalNameV.setText(hospitalName);
        // Mode 5 hides the social-card row and mode 6 hides the patient-card row. Mode 7 keeps
        // both rows. Any other value leaves both rows visible and the hint as laid out.
        switch (inputMode) {
            case 5:
                mBindHint.setText(R.string.hint_bind_card);
                mSocialCardContainer.setVisibility(View.GONE);
                break;
            case 6:
                mBindHint.setText(R.string.hint_bind_social_card);
                mPatientCardContainer.setVisibility(View.GONE);
                break;
            case 7:
                mBindHint.setText(R.string.hint_bind_patient_social_card);
                break;
        }
    }

    @OnClick({R.id.confirm_btn, R.id.close_btn,R.id.btn_negative})
    public void onClick(View view) {
        // The listener runs before any dismissal. The confirm button does not dismiss here, so
        // closing the dialog after confirming is up to the listener.
        if (clickListener != null) {
            clickListener.onClick(view);
        }

        switch (view.getId()) {
            case R.id.close_btn:
            case R.id.btn_negative:
                dismiss();
                break;
        }
    }

    public int getInputMode() {
        return this.inputMode;
    }

    public String getPatientCardNo() {
        return mPatientCard.getText().toString();
    }

    public String getSocialCardNo() {
        return mSocialCard.getText().toString();
    }

    public interface OnDialogViewClickListener {
        void onClick(View view);
    }
}
