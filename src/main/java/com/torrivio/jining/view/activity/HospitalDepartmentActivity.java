/*
 * Shows a two-level department picker whose mode comes from the "where_from" extra: 2002 hides
 * search, and 2003 adds a doctor search box that swaps the department lists for a result list. The
 * lists held here are the same objects the adapters display and the presenter receives through
 * getFirstDepartmentList and getDoctorList. After data changes, refreshData rebuilds the
 * second-level list from the selected first-level category. Taps on the first-level list change
 * that selection in place. Taps on the second-level or search lists start another activity, with
 * extras chosen by mode.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import valleza.utils.UIUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.DepartmentCategory;
import com.torrivio.jining.databean.DepartmentInfoBean;
import com.torrivio.jining.databean.DoctorInfoBean;
import com.torrivio.jining.presenter.Impl.HospitalDepartmentPresenter;
import com.torrivio.jining.view.IHospitalDepartmentView;
import com.torrivio.jining.view.adapter.DoctorInfoListAdapter;
import com.torrivio.jining.view.adapter.HospitalFirstDepartmentAdapter;
import com.torrivio.jining.view.adapter.HospitalSecondDepartmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class HospitalDepartmentActivity extends BaseFragmentActivity<IHospitalDepartmentView, HospitalDepartmentPresenter> implements IHospitalDepartmentView {

    @BindView(R.id.tv_title) TextView mTitle;
    @BindView(R.id.department_content) View mDepartmentContent;
    @BindView(R.id.search_container) View mSearch;
    @BindView(R.id.ll_search) View mSearchBtn;
    @BindView(R.id.rl_search) View mSearchContainer;
    @BindView(R.id.delete_btn) ImageView mDeleteSearchBtn;
    @BindView(R.id.search_et) EditText mSearchEt;
    @BindView(R.id.search_tx) TextView mSearchTx;
    @BindView(R.id.lv_hospital_department_first) ListView mHospitalDepartmentFirst;
    @BindView(R.id.lv_hospital_department_second) ListView mHospitalDepartmentSecond;
    @BindView(R.id.doctor_search_list) ListView mDoctorList;

    private HospitalFirstDepartmentAdapter firstDepartmentAdapter;
    private HospitalSecondDepartmentAdapter secondDepartmentAdapter;
    private DoctorInfoListAdapter doctorInfoAdapter;
    /**
     * Selects the mode; any value other than 2002 or 2003 keeps the layout's own title and search
     * visibility and never creates the doctor adapter.
     */
    private int whereFrom;

    /**
     * These lists are handed to the adapters by reference, so they must be changed in place
     * (clear/addAll) and never reassigned, or the adapters would keep showing the old objects.
     */
    private ArrayList<DepartmentCategory> firstDepartmentList = new ArrayList<>();
    private ArrayList<DepartmentInfoBean> secondDepartmentList = new ArrayList<>();
    private ArrayList<DoctorInfoBean> doctorList = new ArrayList<>();
    /**
     * Position in firstDepartmentList whose children fill secondDepartmentList; it starts at the
     * first category and is reapplied on every refreshData.
     */
    private int selectedFirstIndex = 0;

    @Override
    protected HospitalDepartmentPresenter createPresenter() {
        return new HospitalDepartmentPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_department);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields 0, which selects neither mode.
            whereFrom = intent.getIntExtra("where_from", 0);
        }
        initViews();
        showBackToMain();
        // Issued after initViews, so the adapters already exist when results arrive.
        mPresenter.getHospitalDepartment();
    }

    @Override
    protected void onPause() {
        super.onPause();
        UIUtils.hideSoftKeyboard(mSearchEt);
    }

    private void initViews() {
        if (whereFrom == 2002) {
            mTitle.setText("特色科室");
            mSearch.setVisibility(View.GONE);
        } else if (whereFrom == 2003) {
            mTitle.setText("名医推荐");
            // The doctor adapter exists only in this mode; refreshData and the watcher below rely
            // on that, since refreshData null-checks it.
            doctorInfoAdapter = new DoctorInfoListAdapter(this, doctorList);
            mDoctorList.setAdapter(doctorInfoAdapter);
            mSearch.setVisibility(View.VISIBLE);
            mSearchTx.setText(R.string.input_hint);
            mSearchEt.setHint(R.string.input_hint);
            mSearchEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit that leaves text searches again and hides the department lists;
                    // clearing the text empties the results and shows the department lists again.
                    if (!TextUtils.isEmpty(s.toString())) {
                        mPresenter.searchForFamousDoctorList(s.toString());
                        mDepartmentContent.setVisibility(View.GONE);
                        mDoctorList.setVisibility(View.VISIBLE);
                        mDeleteSearchBtn.setVisibility(View.VISIBLE);
                    } else {
                        //清空列表
                        doctorList.clear();
                        // Needed because the list was cleared in place, and the adapter is not
                        // told otherwise.
                        doctorInfoAdapter.notifyDataSetChanged();
                        mDepartmentContent.setVisibility(View.VISIBLE);
                        mDoctorList.setVisibility(View.GONE);
                        mDeleteSearchBtn.setVisibility(View.GONE);
                    }
                }
            });
        }


        // Both department levels get adapters in every mode, even when whereFrom matches neither
        // branch.
        firstDepartmentAdapter = new HospitalFirstDepartmentAdapter(this, firstDepartmentList);
        mHospitalDepartmentFirst.setAdapter(firstDepartmentAdapter);
        secondDepartmentAdapter = new HospitalSecondDepartmentAdapter(this, secondDepartmentList);
        mHospitalDepartmentSecond.setAdapter(secondDepartmentAdapter);
    }

    @Override
    public List<DoctorInfoBean> getDoctorList() {
        return doctorList;
    }

    @Override
    public List<DepartmentCategory> getFirstDepartmentList() {
        return firstDepartmentList;
    }

    /**
     * Reapplies the highlighted first-level row and refills the second level from its category.
     * The bounds check covers a shrunk result: with selectedFirstIndex 2 and only 2 categories,
     * the second list is left empty instead of throwing.
     */
    @Override
    public void refreshData() {
        if (firstDepartmentAdapter != null) {
            firstDepartmentAdapter.setSelectedItemIndex(selectedFirstIndex);
            secondDepartmentList.clear();
            if (selectedFirstIndex < firstDepartmentList.size() && firstDepartmentList.get(selectedFirstIndex).departmentList != null)
                secondDepartmentList.addAll(firstDepartmentList.get(selectedFirstIndex).departmentList);
            secondDepartmentAdapter.notifyDataSetChanged();
        }

        if (doctorInfoAdapter != null) {
            // The empty placeholder is attached only when a query has been typed, so a blank
            // search box never shows "no results".
            if (!TextUtils.isEmpty(mSearchEt.getText()))
                mDoctorList.setEmptyView(findViewById(R.id.rl_search_empty));
            doctorInfoAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_title_left, R.id.ll_search, R.id.delete_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.ll_search:
                // Replaces the search button with the input row and opens the keyboard on the
                // field.
                mSearchBtn.setVisibility(View.GONE);
                mSearchContainer.setVisibility(View.VISIBLE);
                UIUtils.showSoftInputKeyboard(mSearchEt);
                break;
            case R.id.delete_btn:
                // Setting empty text fires afterTextChanged with an empty value, which clears the
                // results and restores the department lists.
                mSearchEt.setText("");
                UIUtils.hideSoftKeyboard(mSearchEt);
                break;
        }
    }

    @OnItemClick({R.id.lv_hospital_department_first, R.id.lv_hospital_department_second, R.id.doctor_search_list})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        switch (parent.getId()) {
            case R.id.lv_hospital_department_first:
                // The selection is updated and the second level refilled at once, without waiting
                // for refreshData; a null departmentList leaves the second level empty.
                selectedFirstIndex = position;
                secondDepartmentList.clear();
                if (firstDepartmentList.get(position).departmentList != null)
                    secondDepartmentList.addAll(firstDepartmentList.get(position).departmentList);
                firstDepartmentAdapter.setSelectedItemIndex(selectedFirstIndex);
                secondDepartmentAdapter.notifyDataSetChanged();
                break;
            case R.id.lv_hospital_department_second:
                // The target screen depends on mode: 2002 opens the introduction screen with mode
                // 200201, 2003 opens the doctor list with the department's id and name, and any
                // other mode ignores the tap.
                if (whereFrom == 2002) {
                    intent.setClass(this, HospitalDepartmentIntroduceActivity.class);
                    intent.putExtra("where_from", 200201);
                    intent.putExtra("departmentId", secondDepartmentList.get(position).department_id);
                    startActivity(intent);
                } else if (whereFrom == 2003) {
                    intent.setClass(this, HospitalDoctorInfoListActivity.class);
                    intent.putExtra("departmentId", secondDepartmentList.get(position).department_id);
                    intent.putExtra("departmentName", secondDepartmentList.get(position).department_name);
                    startActivity(intent);
                }

                break;
            case R.id.doctor_search_list:
                // A search result opens the introduction screen in mode 200301, carrying both the
                // doctor's department id and the doctor's id.
                intent.setClass(this, HospitalDepartmentIntroduceActivity.class);
                intent.putExtra("where_from", 200301);
                intent.putExtra("departmentId", doctorList.get(position).department_id);
                intent.putExtra("doctorId", doctorList.get(position).doctor_id);
                startActivity(intent);
                break;
        }
    }
}
