/*
 * Shows a patient's registration details and a list of evaluation questions, and submits the
 * answers through EvaluationDisplayPresenter. The registration bean comes from the "sub_reg_info"
 * extra and is read in sendRequest4Data, which also asks the presenter for the questions.
 * initViews, called from onCreate, reads the same bean, so it relies on sendRequest4Data having
 * run first, since only that method assigns registerInfo. The adapter shares evaluationList with
 * getEvaluationList, so refreshData only has to notify it.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.Utils.CommonUtils;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.AppraiseDataBean;
import com.torrivio.jining.databean.AppraiseItemBean;
import com.torrivio.jining.databean.SubscriptionRegisterInfoBean;
import com.torrivio.jining.presenter.Impl.EvaluationDisplayPresenter;
import com.torrivio.jining.view.IEvaluationDisplayView;
import com.torrivio.jining.view.adapter.EvaluationQuestionListAdapter;

import java.util.ArrayList;
import java.util.List;

public class EvaluationDisplayActivity extends BaseFragmentActivity<IEvaluationDisplayView,EvaluationDisplayPresenter> implements IEvaluationDisplayView {

    @BindView(R.id.tv_title_left)
    TextView mTitleLeft;
    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.tv_patient_name)
    TextView mPatientName;
    @BindView(R.id.tv_patient_idCard_content)
    TextView mPatientIdCard;
    @BindView(R.id.tv_patient_card_content)
    TextView mPatientCard;
    @BindView(R.id.lv_container_eval_dis)
    ListView mContainerEvalDis;

    private EvaluationQuestionListAdapter adapter;
    /**
     * The same list instance goes to the adapter and out through getEvaluationList, so items added
     * through that getter appear after refreshData.
     */
    private List<AppraiseItemBean> evaluationList=new ArrayList<>();
    SubscriptionRegisterInfoBean registerInfo;

    @Override
    protected EvaluationDisplayPresenter createPresenter() {
        return new EvaluationDisplayPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_display);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void sendRequest4Data() {
        super.sendRequest4Data();

        Intent intent = getIntent();
        if (intent!=null){
            registerInfo = (SubscriptionRegisterInfoBean) intent.getSerializableExtra("sub_reg_info");
        }
        // Requests the questions for this registration id and its hospital.
        mPresenter.getEvaluationQuestionList(registerInfo.id,registerInfo.hospital_id);
    }

    private void initViews(){
        mTitle.setText("就医评价");
        showBackToMain();
        mPatientName.setText(registerInfo.real_name);
        // ID card and social card numbers are shown through the CommonUtils hiding helpers, not in
        // full.
        mPatientIdCard.setText(CommonUtils.getHiddenIdCardString(registerInfo.id_card));
        mPatientCard.setText(CommonUtils.getHiddenSocialCardString(registerInfo.patient_card));
        // The adapter gets the hospital id along with the shared question list.
        adapter = new EvaluationQuestionListAdapter(this,registerInfo.hospital_id,evaluationList);
        mContainerEvalDis.setAdapter(adapter);
    }

    @OnClick({R.id.tv_title_left, R.id.btn_go_evaluate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
               finish();
                break;
            case R.id.btn_go_evaluate:
                // Submits the answers the adapter collected, keyed by the registration id;
                // addAppraiseSuccess is the view callback for a successful submit.
                mPresenter.addAppraise(registerInfo.id,adapter.getAppraiseList());
                break;

        }
    }

    @Override
    public List<AppraiseItemBean> getEvaluationList() {
        return evaluationList;
    }

    @Override
    public void refreshData(AppraiseDataBean info) {
        // A null info keeps the card numbers taken from registerInfo, and the list is refreshed in
        // either case.
        if (info!=null){
            mPatientIdCard.setText(CommonUtils.getHiddenIdCardString(info.idcard));
            mPatientCard.setText(CommonUtils.getHiddenSocialCardString(info.patientCard));
        }
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addAppraiseSuccess() {
       // Shows a confirmation toast, then closes the screen.
       showToast("评价成功");
        finish();
    }
}
