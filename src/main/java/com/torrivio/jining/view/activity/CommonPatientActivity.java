/*
 * Lists the user's saved patients and works in two modes, chosen by the "where_from" extra. With
 * 10010101 the user picks one patient, which is returned to the caller. Any other value means
 * management, where tapping a patient makes that patient the default. Each onResume asks the
 * presenter for the list, and refreshAdapter then updates the header, the add buttons and the
 * empty view. Adding opens CommonPatientEditActivity with code 10010201 and editing opens it with
 * code 10010202. On back press, the patient whose id was passed in is returned if that patient is
 * still in the list.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.presenter.Impl.CommonPatientPresenter;
import com.torrivio.jining.view.ICommonPatientView;
import com.torrivio.jining.view.adapter.CommonPatientAdapter;
import com.torrivio.jining.view.widget.MeasureListView;

import java.util.ArrayList;

public class CommonPatientActivity extends BaseFragmentActivity<ICommonPatientView, CommonPatientPresenter> implements ICommonPatientView {

    @BindView(R.id.tv_title_left)
    TextView mTitleLeft;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.btn_add_patient)
    Button mAddPatient;
    @BindView(R.id.lv_patient)
    MeasureListView mPatientLv;
    @BindView(R.id.tv_patient_num_title)
    TextView mPatientNumTitle;
    @BindView(R.id.root)
    View mRootView;

    private CommonPatientAdapter patientAdapter;
    /**
     * The adapter and getPatientList both use this same list object, so refreshAdapter only has to
     * call notifyDataSetChanged. Assigning a new list here would cut the adapter off from later
     * data.
     */
    private ArrayList<PatientInfoBean> patientList = new ArrayList<>();
    private int whereFrom;
    /**
     * Id of the patient the caller already chose. It goes to the adapter and is looked up again in
     * onBackPressed.
     */
    private String patientId;
    private String bindChannel;

    @Override
    protected CommonPatientPresenter createPresenter() {
        return new CommonPatientPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_patient);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            whereFrom = intent.getIntExtra("where_from", 0);
            bindChannel = intent.getStringExtra("bindChannel");
            patientId = intent.getStringExtra("patientId");
        }
        initViews();
    }

    private void initViews() {
        mTitle.setText(R.string.uc_common_patienter);
        showBackToMain();
        patientAdapter = new CommonPatientAdapter(this, patientList, whereFrom, patientId);
        mPatientLv.setAdapter(patientAdapter);
        // Edit passes the tapped bean with code 10010202, which CommonPatientEditActivity reads as
        // edit mode.
        patientAdapter.setEditPatientOnClickListener(new CommonPatientAdapter.EditPatientOnClickListener() {
            @Override
            public void editPatientOnClickListener(int position) {
                PatientInfoBean infoBean = patientList.get(position);
                Intent intent = new Intent(CommonPatientActivity.this, CommonPatientEditActivity.class);
                intent.putExtra("patientDetailsInfo", infoBean);
                intent.putExtra("where_from", 10010202);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded on every resume, so adds, edits and deletes made in the edit screen
        // show once that screen closes.
        mPresenter.getCommonPatientList();
    }

    @Override
    public ArrayList<PatientInfoBean> getPatientList() {
        return patientList;
    }

    @Override
    public void refreshAdapter() {
        // The list is capped at five patients. For example, with 3 patients the header receives
        // "3" and "2" (remaining) and the add button shows; at 5 the button is hidden. With an
        // empty list, the header and the top add button are hidden and the empty view set just
        // above takes over.
        if(patientAdapter!=null){
            mPatientLv.setEmptyView(findViewById(R.id.rl_empty));
            if (patientList.size() > 0) {
                mRootView.setBackgroundResource(R.color.light_blue_EEF6FB);
                mPatientNumTitle.setVisibility(View.VISIBLE);
                if (patientList.size() >= 5)
                    mAddPatient.setVisibility(View.GONE);
                else
                    mAddPatient.setVisibility(View.VISIBLE);
                mPatientNumTitle.setText(getString(R.string.cp_patient_num_title, "" + patientList.size(), "" + (5 - patientList.size())));
            }else {
                mRootView.setBackgroundResource(R.color.white);
                mPatientNumTitle.setVisibility(View.GONE);
                mAddPatient.setVisibility(View.GONE);
            }
            patientAdapter.notifyDataSetChanged();
        }

    }

    @OnClick({R.id.tv_title_left, R.id.btn_add_patient, R.id.btn_add_patient_empty})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                onBackPressed();
                break;
            case R.id.btn_add_patient_empty:
            case R.id.btn_add_patient:
                // The cap of five is checked again before the editor opens in add mode (10010201),
                // which receives the bindChannel from the caller.
                if (patientList != null && patientList.size() >= 5) {
                    showToast(R.string.cp_patient_count_prompt);
                    return;
                }
                Intent intent = new Intent(this, CommonPatientEditActivity.class);
                intent.putExtra("bindChannel", bindChannel);
                intent.putExtra("where_from", 10010201);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // If a patient id came in and that patient is still listed, back returns the freshly
        // loaded bean with RESULT_OK, so the caller sees any edits. If it is missing, for example
        // after a delete, back behaves normally.
        if (!TextUtils.isEmpty(patientId) && patientList != null && patientList.size() > 0) {
            PatientInfoBean infoBean = null;
            for (int i = 0, size = patientList.size(); i < size; i++) {
                if (patientId.equals(patientList.get(i).patient_id)) {
                    infoBean = patientList.get(i);
                    break;
                }
            }
            if (infoBean != null) {
                Intent intent = new Intent();
                intent.putExtra("patientDetailsInfo", infoBean);
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
        }
        super.onBackPressed();
    }

    @OnItemClick(R.id.lv_patient)
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
        // In pick mode the row is marked selected first. The 100 ms delay lets that selection be
        // drawn before the bean is returned and the screen closes.
        if (whereFrom == 10010101) {
            //就诊人选择要单选
            patientAdapter.setSelect(position);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    intent.putExtra("patientDetailsInfo", patientList.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }, 100L);
        } else {
            //就诊人管理功能：如果是默认就诊人就不做操作；否则执行设为默认方法
            PatientInfoBean infoBean = patientList.get(position);
            System.out.println(position + "--->ischecked:" + infoBean.is_default);
            // Tapping the patient who is already the default does nothing. Any other patient goes
            // to the presenter by patient_id to become the default.
            if (infoBean.is_default) return;
            mPresenter.setDefaultPatient(infoBean.patient_id);
        }

    }
}
