/*
 * Shows department search results with a back action. sendRequest4Data reads the 'department_name'
 * extra and asks the presenter for matching departments at a fixed hospital id. The presenter
 * later hands the raw response to setDatas, which decides whether the result list or the
 * no-results panel is visible. The activity also registers itself as the list's item listener in
 * initView.
 */
package com.torrivio.jining.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.constants.PathConstants;
import com.torrivio.jining.presenter.Impl.DepartSearchPresenter;
import com.torrivio.jining.view.IDepartmentSearchView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DepartmentSearchResultActivity extends BaseFragmentActivity<IDepartmentSearchView, DepartSearchPresenter> implements AdapterView.OnItemClickListener, IDepartmentSearchView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.serch_list)
    ListView serchList;
    @BindView(R.id.search_no_panel)
    LinearLayout searchNoPanel;

    private DepartSearchPresenter presenter;

    /**
     * Starts as an empty string and is then replaced by the extra's value, which is null when that
     * extra is absent.
     */
    private String departmentName = "";

    @Override
    protected DepartSearchPresenter createPresenter() {
        presenter = new DepartSearchPresenter();
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because the bind looks up the
        // bound ids in it.
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("科室繁忙度");
        showBackToMain();
        serchList.setOnItemClickListener(this);
    }

    @Override
    public void sendRequest4Data() {
        super.sendRequest4Data();
        departmentName = getIntent().getStringExtra("department_name");
        if (presenter != null) {
            System.out.println("search department");
            // The hospital id comes from PathConstants, so only the department name changes from
            // one launch to the next.
            presenter.getSearchDepartmentResult(PathConstants.HOSPITAL_ID2, departmentName);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
    public void setDatas(JSONObject response) {
        System.out.println("checkJSONCode code ===" + response.toString());
        JSONArray array;
        try {
            if (response.has("responseData") && !response.isNull("responseData")) {
                JSONObject responseData = response.getJSONObject("responseData");
                if (responseData.has("list") && !responseData.isNull("list")) {
                    array = responseData.getJSONArray("list");
                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                        }
                        // The views are null-checked because the binding's unbind sets them to
                        // null. A response that arrives after that changes nothing.
                        if(serchList != null){
                            serchList.setVisibility(View.VISIBLE);
                        }
                        if(searchNoPanel!= null){
                            searchNoPanel.setVisibility(View.GONE);
                        }
                    } else {
                        if(serchList != null){
                            serchList.setVisibility(View.GONE);
                        }
                        if(searchNoPanel!= null){
                            searchNoPanel.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if(serchList != null){
                        serchList.setVisibility(View.GONE);
                    }
                    if(searchNoPanel!= null){
                        searchNoPanel.setVisibility(View.VISIBLE);
                    }
                }
            }else {
                if(serchList != null){
                    serchList.setVisibility(View.GONE);
                }
                if(searchNoPanel!= null){
                    searchNoPanel.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_title_left)
    public void onClick() {
        finish();
    }
}
