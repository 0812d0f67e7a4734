/*
 * Shows departments recommended for a symptom at the current hospital and opens a department's
 * doctor list on tap. onCreate reads the symptom passed as symptom_info, then asks the presenter
 * for outpatient sources using the current hospital's id and the symptom id. The presenter's
 * result reaches setData and fills the list. Both onCreate and the tap handler read the hospital
 * stored in MyApplication, so one must be set before this screen starts.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;

import appframe.app.MyApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.HospitalInfoBean;
import com.torrivio.jining.databean.OutpatientSourceBean;
import com.torrivio.jining.databean.PatientPartSymptomBean;
import com.torrivio.jining.listener.OnTItemClickListener;
import com.torrivio.jining.presenter.Impl.SelfExaminePresenter;
import com.torrivio.jining.view.ISelfExamineView;
import com.torrivio.jining.view.adapter.RecommendDepartListAdapter;
import com.torrivio.jining.view.widget.CommonDialog;
import com.torrivio.jining.view.widget.SimpleItemDecoration;

import java.util.List;

public class SelfExamineActivity extends BaseFragmentActivity<ISelfExamineView, SelfExaminePresenter>
        implements ISelfExamineView {
    @BindView(R.id.recommend_depart_list)
    RecyclerView mRecommendDepartList;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    PatientPartSymptomBean symptom;
    RecommendDepartListAdapter departAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_examine);
        ButterKnife.bind(this);
        showBackToMain();
        tvTitle.setText(R.string.diagionsis_self);
        // The caller must supply symptom_info, since symptom.symptom_id is read when querying
        // below.
        symptom = (PatientPartSymptomBean) getIntent().getSerializableExtra("symptom_info");
        mRecommendDepartList.setLayoutManager(new LinearLayoutManager(this));
        mRecommendDepartList.addItemDecoration(new SimpleItemDecoration(19,0));
        departAdapter = new RecommendDepartListAdapter(new OnTItemClickListener<OutpatientSourceBean>(){
            @Override
            public void onItemClick(int position, OutpatientSourceBean outpatientSource) {
                HospitalInfoBean hospitalInfo = MyApplication.getInstance().getCurrentHospital();
                // Booking opens only when the hospital offers any one of subAndReg, subscription
                // or register; otherwise a dialog says the feature is not available there.
                if ((hospitalInfo.isFunctionExist("subAndReg")
                        || hospitalInfo.isFunctionExist("subscription") || hospitalInfo.isFunctionExist("register"))) {
                    Intent intent = new Intent();
                    intent.setClass(SelfExamineActivity.this, HospitalDepartmentDoctorActivity.class);
                    // The department and hospital are passed as separate ids and names and also as
                    // the whole hospitalInfo object.
                    intent.putExtra("department_id", outpatientSource.department_id);
                    intent.putExtra("department_name", outpatientSource.department_name);
                    intent.putExtra("hospitalInfo", hospitalInfo);
                    intent.putExtra("hospitalId", hospitalInfo.hospital_id);
                    intent.putExtra("hospitalName", hospitalInfo.hospital_name);
                    startActivity(intent);
                }else{
                    new CommonDialog.Builder(getContext())
                            .setTitle("该医院暂未开通此功能")
                            .setTitleTextAlignment(Gravity.CENTER)
                            .setPositiveButton("知道啦",null)
                            .create().show();
                }
            }
        });
        mRecommendDepartList.setAdapter(departAdapter);
        //推荐科室
        mPresenter.queryOutpatientSourceList(MyApplication.getInstance().getCurrentHospital().hospital_id,
                symptom.symptom_id,"3");
    }

    @Override
    protected SelfExaminePresenter createPresenter() {
        return new SelfExaminePresenter();
    }

    /**
     * The title bar's left button closes the screen.
     */
    @OnClick(R.id.tv_title_left)
    public void onClick(){
        finish();
    }

    /**
     * Replaces the adapter's rows with the list the presenter returns.
     */
    @Override
    public void setData(List<OutpatientSourceBean> outpatientSourceBeans) {
        departAdapter.setData(outpatientSourceBeans);
    }
}
