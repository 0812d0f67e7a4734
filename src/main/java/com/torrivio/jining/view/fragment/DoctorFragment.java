/*
 * Lists a department's doctors with their schedule slots and opens the doctor details screen when
 * a slot is tapped. The doctors list is created once and handed to DoctorAdapter by reference.
 * setHospitalRegisterAndAppointment refills that list in place, and refreshData notifies the
 * adapter and switches between the list and the empty view. Like DepartmentFragment, it needs
 * HospitalDepartmentDoctorActivity as its host.
 */
package com.torrivio.jining.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import valleza.utils.DateUtils;

import butterknife.BindView;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragment;
import com.torrivio.jining.databean.DepartmentDoctorScheduleInfoBean;
import com.torrivio.jining.databean.DepartmentScheduleInfoBean;
import com.torrivio.jining.databean.DepartmentScheduleSourceBean;
import com.torrivio.jining.presenter.Impl.DoctorFragmentPresenter;
import com.torrivio.jining.view.IDoctorFragment;
import com.torrivio.jining.view.activity.HospitalDepartmentDoctorActivity;
import com.torrivio.jining.view.activity.HospitalDepartmentDoctorDetailsActivity;
import com.torrivio.jining.view.adapter.DoctorAdapter;

import java.util.ArrayList;

public class DoctorFragment extends BaseFragment<IDoctorFragment, DoctorFragmentPresenter> implements IDoctorFragment
{

    @BindView(R.id.lv_doctors)
    ListView mDoctors;
    @BindView(R.id.rl_empty)
    View mEmptyView;
    /**
     * Shared with the adapter and returned by getDoctors; the code shown only clears and refills
     * it and never reassigns it.
     */
    private ArrayList<DepartmentDoctorScheduleInfoBean> doctors = new ArrayList<>();
    DepartmentScheduleInfoBean scheduleInfo;

    private DoctorFragmentPresenter presenter;
    private DoctorAdapter adapter;

    String hospitalId;
    String hospitalName;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return View.inflate(mContext, R.layout.fragment_doctor, null);
    }


    @Override
    public void initData() {
        // The adapter is built here, so a refreshData call before initData skips the notify but
        // still switches the views.
        adapter = new DoctorAdapter(mContext, doctors);
        mDoctors.setAdapter(adapter);
        adapter.setOnItemRecyclerClickListener(new DoctorAdapter.RecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(int position, int subPosition) {
                // position picks the doctor row and subPosition the slot in that doctor's
                // scheduleSourceList, so (1, 2) is the third slot of the second doctor.
                DepartmentDoctorScheduleInfoBean e = doctors.get(position);
                DepartmentScheduleSourceBean e2 = e.scheduleSourceList.get(subPosition);

                Intent i = new Intent(mContext, HospitalDepartmentDoctorDetailsActivity.class);
                i.putExtra("doctorScheduleInfo", e);
                i.putExtra("scheduleSourceBean", e2);
                i.putExtra("hospitalId", hospitalId);
                i.putExtra("hospitalName", hospitalName);
                if (((HospitalDepartmentDoctorActivity) getActivity()).mHospitalInfo != null)
                    i.putExtra("hospitalInfo", ((HospitalDepartmentDoctorActivity) getActivity()).mHospitalInfo);

                // A clinic date equal to today's date sends register; any other date sends
                // appointment.
                if (e2.clinic_date.equals(DateUtils.getCurrentDate())) {
                    i.putExtra("registerOrAppointment", "register");
                } else {
                    i.putExtra("registerOrAppointment", "appointment");
                }
                // DepartmentFragment sends 100102 under the same key.
                i.putExtra("where_from", 100101);

                startActivity(i);
            }
        });
    }

    @Override
    public void initListener() {

    }


    @Override
    public DoctorFragmentPresenter createPresenter() {
        // The presenter is kept in a field as well as returned.
        presenter = new DoctorFragmentPresenter();
        return presenter;
    }

    @Override
    public String getDepartmentId() {
        return ((HospitalDepartmentDoctorActivity) getActivity()).getDepartmentId();
    }


    /**
     * Returns the live list, so a caller that changes it must call refreshData to update the
     * screen.
     */
    @Override
    public ArrayList<DepartmentDoctorScheduleInfoBean> getDoctors() {
        return doctors;
    }


    @Override
    public void refreshData() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // An empty list shows the empty view and hides the ListView; a non-empty list does the
        // reverse.
        if (doctors == null || doctors.size() == 0) {// 数据为空
            mEmptyView.setVisibility(View.VISIBLE);
            mDoctors.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mDoctors.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setHospitalRegisterAndAppointment(DepartmentScheduleInfoBean scheduleInfo, String hospitalId, String hospitalName) {
        this.scheduleInfo = scheduleInfo;
        this.hospitalId = hospitalId;
        this.hospitalName = hospitalName;

        // Copies doctorList into the shared list; a null doctorList throws here.
        getDoctors().clear();
        getDoctors().addAll(this.scheduleInfo.doctorList);
        refreshData();
    }

}
