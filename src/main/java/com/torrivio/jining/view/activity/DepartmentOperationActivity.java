/*
 * Shows department operation data in a list under a fixed title. After onCreate binds the views
 * and sets the title, sendRequest4Data copies the department name, code and origin flag from the
 * launching intent and then asks the presenter to load data. The presenter answers through the
 * IDepartmentOperationView methods here, which show or close the loading dialog, show toasts and
 * return the department values. Only the title-left view has a click action, and it closes the
 * screen.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.presenter.Impl.DepartmentOperationPresenter;
import com.torrivio.jining.view.IDepartmentOperationView;

public class DepartmentOperationActivity extends BaseFragmentActivity<IDepartmentOperationView, DepartmentOperationPresenter> implements IDepartmentOperationView{

    @BindView(R.id.tv_title_left) TextView mTitleLeft;
    @BindView(R.id.tv_title) TextView mTitle;
    @BindView(R.id.ll_remind_title) LinearLayout mRemindHead;
    @BindView(R.id.lv_department_operation) ListView mDepartmentOperation;
    @BindView(R.id.tv_update_time) TextView mUpdataTime;

    /**
     * The same instance that createPresenter returns. sendRequest4Data calls it without a null
     * check, so createPresenter must have run first.
     */
    private DepartmentOperationPresenter presenter;
    private String departmentName;
    /**
     * The origin flag comes from the 'where_from' extra. getIntExtra yields 0 when that extra is
     * absent.
     */
    private int whereFrom;
    private String departmentCode;

    @Override
    protected DepartmentOperationPresenter createPresenter() {
        presenter = new DepartmentOperationPresenter();
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_operation);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void sendRequest4Data() {
        super.sendRequest4Data();

        // The extras are read before the presenter call, so getDepartmentName and
        // getDepartmentCode already return this launch's values. A string extra that is not
        // present leaves its field null.
        Intent intent = getIntent();
        if (intent != null) {
            departmentName = intent.getStringExtra("departmentName");
            departmentCode = intent.getStringExtra("departmentCode");
            whereFrom =  intent.getIntExtra("where_from",0);
        }

        presenter.getDepartmentOperation();
    }

    private void initView() {
        mTitle.setText(R.string.qr_department_operation_title);
        showBackToMain();
    }

    @OnClick({R.id.tv_title_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

    @OnItemClick({R.id.lv_department_operation})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        switch (whereFrom) {
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 5:break;
            default:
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
    public void refreshData() {

    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getDepartmentName() {
        return departmentName;
    }

    @Override
    public String getDepartmentCode() {
        return departmentCode;
    }
}
