/*
 * Shows a two-level department picker for queue checking. Tapping a first-level row highlights it
 * and refreshes the second list, and tapping a second-level row opens DepartmentOperationActivity.
 * Data loads through QueueCheckPresenter and starts lazily, only once the view is inflated and the
 * fragment is visible. refreshData reapplies the remembered first-level selection each time it is
 * called.
 */
package com.torrivio.jining.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragment;
import com.torrivio.jining.presenter.Impl.QueueCheckPresenter;
import com.torrivio.jining.view.IQueueCheckFragment;
import com.torrivio.jining.view.activity.DepartmentOperationActivity;
import com.torrivio.jining.view.adapter.HospitalFirstDepartmentAdapter;
import com.torrivio.jining.view.adapter.HospitalSecondDepartmentAdapter;

public class QueueCheckFragment extends BaseFragment<IQueueCheckFragment,QueueCheckPresenter> implements IQueueCheckFragment{
    @BindView(R.id.lv_hospital_department_first)
    ListView mHospitalDepartmentFirst;
    @BindView(R.id.lv_hospital_department_second)
    ListView mHospitalDepartmentSecond;

    private QueueCheckPresenter queueCheckPresenter;

    private HospitalFirstDepartmentAdapter firstDepartmentAdapter;
    private HospitalSecondDepartmentAdapter secondDepartmentAdapter;

    /**
     * Set when the view is inflated and cleared in onDestroyView, so lazyLoad skips loading while
     * there is no view.
     */
    private boolean viewReady;

    /**
     * Index of the highlighted first-level row; it starts at 0, so the first row is selected
     * before any tap.
     */
    private int selectedFirstIndex = 0;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(mContext, R.layout.fragment_queue_check, null);
        viewReady = true;

        lazyLoad();

        return view;
    }

    @Override
    public void initData() {

        mHospitalDepartmentFirst.setAdapter(firstDepartmentAdapter);
        mHospitalDepartmentSecond.setAdapter(secondDepartmentAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        viewReady = false;
    }

    @Override
    public QueueCheckPresenter createPresenter() {
        queueCheckPresenter = new QueueCheckPresenter();
        return queueCheckPresenter;
    }

    @Override
    public void sendRequest4Data() {
        super.sendRequest4Data();

        // Adds the department query after the base request step.
        queueCheckPresenter.getHospitalDepartment();
    }

    @Override
    protected void lazyLoad()
    {
        // Returns without loading until the view exists and the fragment is visible.
        if (!viewReady || !isVisible)
        {
            return;
        }

        super.lazyLoad();
    }

    /**
     * Reapplies the saved first-level index so a reload keeps the current selection, then redraws
     * the second list. The null check skips this while no first-level adapter exists.
     */
    @Override
    public void refreshData() {
        if (firstDepartmentAdapter != null)
        {
            firstDepartmentAdapter.setSelectedItemIndex(selectedFirstIndex);

            secondDepartmentAdapter.notifyDataSetChanged();
        }
    }

    @OnItemClick({R.id.lv_hospital_department_first,R.id.lv_hospital_department_second})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Both lists share this handler, so the parent's id picks the branch. Tapping first-level
        // row 2 stores 2, highlights that row and redraws the second list. A second-level tap
        // opens the operation screen with no extras.
        switch (parent.getId())
        {
            case R.id.lv_hospital_department_first:

                selectedFirstIndex = position;

                firstDepartmentAdapter.setSelectedItemIndex(selectedFirstIndex);

                secondDepartmentAdapter.notifyDataSetChanged();
                break;
            case R.id.lv_hospital_department_second:
                startActivity(new Intent(mContext,DepartmentOperationActivity.class));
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
    public void initListener() {

    }
}
