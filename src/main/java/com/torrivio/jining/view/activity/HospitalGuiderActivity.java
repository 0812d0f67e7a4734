/*
 * Shows the care-guide screen with a title and a list. When sendRequest4Data runs, it reads the
 * "categoryId" extra and asks the presenter for guide data; getCategoryId hands that id back
 * through the view interface. Tapping any row opens HospitalNavigationActivity with a fixed
 * where_from code. refreshData is empty, and the loading callbacks show or close the base class's
 * progress dialog.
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
import com.torrivio.jining.presenter.Impl.HospitalGuiderPresenter;
import com.torrivio.jining.view.IHospitalGuiderView;

/**
 * 就医指南界面
 */
public class HospitalGuiderActivity extends BaseFragmentActivity<IHospitalGuiderView,HospitalGuiderPresenter> implements IHospitalGuiderView{

    @BindView(R.id.tv_title_left)
    TextView mTitleLeft;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.lv_hospital_guider)
    ListView mNavigation;

    private HospitalGuiderPresenter guiderPresenter;
    private String categoryId;

    @Override
    protected HospitalGuiderPresenter createPresenter() {
        // Keeps its own reference to the presenter it builds, so sendRequest4Data can call it
        // directly.
        guiderPresenter = new HospitalGuiderPresenter();
        return guiderPresenter;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_guider);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * categoryId is read here, before getHospitalGuider is called, so it is already set by the
     * time that request starts.
     */
    @Override
    public void sendRequest4Data() {
        super.sendRequest4Data();
        if (getIntent()!=null){
            categoryId = getIntent().getStringExtra("categoryId");
        }
        guiderPresenter.getHospitalGuider();
    }

    private void initViews() {
        mTitle.setText("就医指南");
        showBackToMain();
    }

    @OnClick(R.id.tv_title_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

    @OnItemClick(R.id.lv_hospital_guider)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(HospitalGuiderActivity.this,HospitalNavigationActivity.class);
        intent.putExtra("where_from", 200501);
        startActivity(intent);
    }

    /**
     * Empty: a data refresh changes nothing on this screen.
     */
    @Override
    public void refreshData() {

    }

    @Override
    public void showLoading() {
    // Loading state maps directly onto the base class's progress dialog.
    showLoadingProgressDialog();
    }

    @Override
    public void closeLoading() {
    closeLoadingProgressDialog();
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }
}
