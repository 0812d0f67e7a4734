/*
 * Requests outpatient sources for a symptom and reads them from the response. initView takes the
 * symptom id and the gender from the intent before onCreate calls sendRequest4Data.
 * sendRequest4Data passes both, with a fixed hospital id, to the presenter. The presenter answers
 * through setDataAdapters with the raw JSON, and the title-left view closes the screen.
 */
package com.torrivio.jining.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.constants.PathConstants;
import com.torrivio.jining.presenter.Impl.DiagnosisSelfPresenter;
import com.torrivio.jining.view.IDiagnosisSelfView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiagnosisSelfActivity extends BaseFragmentActivity<IDiagnosisSelfView, DiagnosisSelfPresenter> implements IDiagnosisSelfView {
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_close)
    TextView tvTitleClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.department_list)
    ListView departmentList;

    private DiagnosisSelfPresenter presenter = null;

    /**
     * Empty until initView runs. getStringExtra then returns null if the extra is absent, and the
     * request receives that null.
     */
    private String symptomId = "";
    private String suitGender = "";

    @Override
    protected DiagnosisSelfPresenter createPresenter() {
        presenter = new DiagnosisSelfPresenter();
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diagonisi);
        ButterKnife.bind(this);
        // Order matters: initView must fill symptomId and suitGender before sendRequest4Data reads
        // them. Otherwise the request goes out with empty strings.
        initView();
        sendRequest4Data();
    }

    private void initView() {
        tvTitle.setText(R.string.diagionsis_self);
        showBackToMain();
        symptomId = getIntent().getStringExtra("symptom_id");
        suitGender = getIntent().getStringExtra("suit_gender");
    }

    @Override
    public void sendRequest4Data() {
        super.sendRequest4Data();
        // The guard skips the request when createPresenter has not assigned the presenter.
        if (presenter != null) {
            presenter.QueryOutPatientSource(symptomId, PathConstants.HOSPITAL_ID2,suitGender);
        }
    }

    @OnClick({R.id.tv_title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {
        showLoadingProgressDialog();
    }

    @Override
    public void closeLoading() {
        closeLoadingProgressDialog();
    }

    @Override
    public void setDataAdapters(JSONObject response) {
        System.out.println(" diagnoisi json===" + response.toString());
        JSONArray array;
        try {
            // Each key is checked with has and isNull first, so an absent or null responseData or
            // outpatientSourceList is skipped quietly. Only a wrong type, such as a string where
            // an object is expected, raises the JSONException caught below.
            if (response.has("responseData") && !response.isNull("responseData")) {
                JSONObject responseData = response.getJSONObject("responseData");
                if (responseData.has("outpatientSourceList") && !responseData.isNull("outpatientSourceList")) {
                    array = responseData.getJSONArray("outpatientSourceList");
                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
