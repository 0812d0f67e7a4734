/*
 * Shows a titled list screen for medical consultation whose data request asks the presenter for
 * advisory departments. Loading callbacks map onto the base activity's progress dialog, the back
 * title closes the screen, and on destroy any local broadcast receiver is unregistered.
 */
package com.torrivio.jining.view.activity;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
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
import com.torrivio.jining.presenter.Impl.AdvisoryDepartmentPresenter;
import com.torrivio.jining.view.IAdvisoryDepartmentView;

public class AdvisoryDepartmentActivity extends BaseFragmentActivity<IAdvisoryDepartmentView,AdvisoryDepartmentPresenter> implements IAdvisoryDepartmentView{

    @BindView(R.id.tv_title_left)
    TextView mTitleLeft;

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.lv_hospital_advisory_department)
    ListView mAdvisoryDepartment;

    private BroadcastReceiver mReceiver;
    private LocalBroadcastManager mBroadcastManager;

    @Override
    protected AdvisoryDepartmentPresenter createPresenter() {
        return new AdvisoryDepartmentPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisory_department);

        // Views must be bound before initTitle writes to the title view.
        ButterKnife.bind(this);
        initTitle();
        initData();
    }

    private void initData() {
    }

    private void initTitle() {
        mTitle.setText("就医咨询");
        showBackToMain();
    }

    /**
     * Runs the base class's request step first, then asks the presenter for the departments.
     */
    @Override
    public void sendRequest4Data() {
        super.sendRequest4Data();
        mPresenter.getAdvisoryDepartment();
    }

    @Override
    public void refreshData() {

    }

    @OnClick({R.id.tv_title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            default:
                break;
        }
    }

    @OnItemClick({R.id.lv_hospital_advisory_department})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base class's own teardown.
        unregisterReceiver();
    }

    @Override
    public void showLoading() {
        // Delegates to the base activity's progress dialog; closeLoading below closes the same
        // dialog.
        showLoadingProgressDialog();
    }

    @Override
    public void closeLoading() {
        closeLoadingProgressDialog();
    }

    private void unregisterReceiver(){
        // the receiver is never registered here, so both may still be null
        if (mBroadcastManager != null && mReceiver != null) {
            mBroadcastManager.unregisterReceiver(mReceiver);
        }
    }
}
