/*
 * Lists the doctors of one department. onCreate creates the adapter over the activity's own
 * doctors list. sendRequest4Data reads the department id and name from the intent and asks the
 * presenter for that department's doctors, and refreshData updates the heading count and tells the
 * adapter to redraw. Tapping a row opens HospitalDepartmentIntroduceActivity in doctor mode for
 * that row's doctor.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.DoctorInfoBean;
import com.torrivio.jining.presenter.Impl.HospitalDoctorInfoListPresenter;
import com.torrivio.jining.view.IHospitalDoctorInfoListView;
import com.torrivio.jining.view.adapter.DoctorInfoListAdapter;

import java.util.ArrayList;
import java.util.List;

public class HospitalDoctorInfoListActivity extends BaseFragmentActivity<IHospitalDoctorInfoListView,HospitalDoctorInfoListPresenter> implements IHospitalDoctorInfoListView{

    @BindView(R.id.tv_title_left)
    TextView mTitleLeft;
    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.tv_doctor_list_title)
    TextView mDoctorListTitle;
    @BindView(R.id.lv_doctor_list)
    ListView mDoctorList;

    private String departmentId;
    private String departmentName;
    /**
     * One list instance is shared by the adapter and getDoctorList, so changes made through either
     * are what the ListView shows after refreshData.
     */
    private ArrayList<DoctorInfoBean> doctors = new ArrayList<>();
    private DoctorInfoListAdapter adapter;

    @Override
    protected HospitalDoctorInfoListPresenter createPresenter() {
        return new HospitalDoctorInfoListPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_doctor_info_list);

        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void sendRequest4Data() {
        super.sendRequest4Data();

        // The extras are read here rather than in onCreate, so departmentId and departmentName
        // stay null until this method runs.
        Intent intent = getIntent();
        if(intent!=null){
            departmentId = intent.getStringExtra("departmentId");
            departmentName = intent.getStringExtra("departmentName");
        }
        mPresenter.getDepartmentFamousDoctors();
    }

    private void initViews() {
        mTitle.setText("专家信息");
        adapter = new DoctorInfoListAdapter(this,doctors);
        mDoctorList.setAdapter(adapter);
        showBackToMain();
    }

    @OnClick(R.id.tv_title_left)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
    /**
     * position indexes straight into doctors, which relies on the list showing that list with no
     * header rows; where_from 200301 selects the doctor mode of the introduce screen.
     */
    @OnItemClick(R.id.lv_doctor_list)
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id){
        Intent intent = new Intent(this,HospitalDepartmentIntroduceActivity.class);
        intent.putExtra("where_from",200301);
        intent.putExtra("departmentId",departmentId);
        intent.putExtra("doctorId",doctors.get(position).doctor_id);
        startActivity(intent);
    }

    @Override
    public String getDepartmentId() {
        return departmentId;
    }

    @Override
    public List<DoctorInfoBean> getDoctorList() {
        return doctors;
    }

    @Override
    public void refreshData() {
        // The count is passed as a String format argument: with 5 doctors, R.string.doctor_num is
        // formatted with "5" and the result is appended to departmentName.
        mDoctorListTitle.setText(departmentName + getString(R.string.doctor_num, doctors.size()+""));
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }
}
