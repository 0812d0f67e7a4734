/*
 * Shows a menu of payment record categories for the hospital that the app currently has selected.
 * Each record row opens PayRecordActivity with a where_from tag (OUTPATIENT, INHOSPITAL or
 * ECARDPAY) and the current hospital's id. Tapping the hospital name opens SelectHospitalActivity.
 * The name is refreshed in onResume from the application-wide current hospital rather than set
 * once.
 */
package com.torrivio.jining.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appframe.app.MyApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;

public class AllPayRecordActivity extends Activity {

    @BindView(R.id.selected_hospital_name)
    CheckedTextView         mHospitalName;
    @BindView(R.id.rl_patient_payment_record)
    RelativeLayout rlPatientPaymentRecord;
    @BindView(R.id.rl_hospital_payment_record)
    RelativeLayout rlHospitalPaymentRecord;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.allrecord_activity);
        ButterKnife.bind(this);
        // Must run after setContentView, because it looks up the title-right view inside this
        // layout.
        showBackToMain();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so the label follows the current hospital each time this screen
        // comes back to the front. This also restores the checked state that onClick cleared
        // before opening the selector.
        mHospitalName.setText(MyApplication.getInstance().getCurrentHospital().getFullHospitalName());
        mHospitalName.setChecked(true);
    }

    @OnClick({R.id.back_btn, R.id.selected_hospital_name, R.id.rl_patient_payment_record, R.id.rl_hospital_payment_record, R.id.rl_card_recharge_record})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.selected_hospital_name:
                // Unchecks the name while the selection screen is open. The screen is started with
                // request code 2 and the inhospitalPay function code.
                mHospitalName.setChecked(false);
                intent = new Intent(this,SelectHospitalActivity.class);
                intent.putExtra("function_code", "inhospitalPay");
                startActivityForResult(intent, 2);
                break;
            case R.id.rl_patient_payment_record:
                intent = new Intent(this, PayRecordActivity.class);
                intent.putExtra("where_from", "OUTPATIENT");
                // The hospital id is read at click time, so it matches whatever hospital is
                // current when the row is tapped.
                intent.putExtra("hospitalId", MyApplication.getInstance().getCurrentHospital().hospital_id);
                startActivity(intent);
                break;
            case R.id.rl_hospital_payment_record:
                intent = new Intent(this, PayRecordActivity.class);
                intent.putExtra("where_from", "INHOSPITAL");
                intent.putExtra("hospitalId", MyApplication.getInstance().getCurrentHospital().hospital_id);
                startActivity(intent);
                break;
            case R.id.rl_card_recharge_record:
                intent = new Intent(this, PayRecordActivity.class);
                intent.putExtra("where_from", "ECARDPAY");
                intent.putExtra("hospitalId", MyApplication.getInstance().getCurrentHospital().hospital_id);
                startActivity(intent);
                break;
        }
    }

    /**
     * Turns the right title text into a back-to-main link. It does nothing if the layout has no
     * such view.
     */
    protected void showBackToMain() {
        TextView titleRight = findViewById(R.id.tv_title_right);
        if (titleRight != null) {
            titleRight.setText(R.string.back_to_main);
            titleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AllPayRecordActivity.this, MainPagerActivity.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainPagerActivity in the task has
                    // the activities above it removed instead of a new copy being stacked on top.
                    // finish then closes this screen as well.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }
}
