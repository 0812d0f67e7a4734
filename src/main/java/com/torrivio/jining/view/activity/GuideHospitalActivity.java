/*
 * Shows the in-hospital guide for the application's current hospital: its name, its logo and a
 * list of guide columns, where tapping a column opens the matching screen. The column list is
 * created once, wrapped by the adapter, and handed out as the same instance by
 * getHospitalColumnList. Whatever fills it must then call refreshData, since the adapter only
 * redraws on notify. onResume re-reads the hospital name and asks the presenter for columns and
 * hospital info each time, so the page follows whichever hospital is current when it returns.
 * Tapping the name opens hospital selection.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;

import appframe.app.MyApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.WebsiteColumnBean;
import com.torrivio.jining.databean.WebsiteHospitalInfoBean;
import com.torrivio.jining.presenter.Impl.GuiderFragmentPresenter;
import com.torrivio.jining.view.IGuiderFragment;
import com.torrivio.jining.view.adapter.HospitalGuiderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:院内引导页
 */

public class GuideHospitalActivity extends BaseFragmentActivity<IGuiderFragment, GuiderFragmentPresenter> implements AdapterView.OnItemClickListener, IGuiderFragment{

    /**
     * Bound by ButterKnife.bind in onCreate; these are null before that call.
     */
    @BindView(R.id.guide_list)
    ListView guideList;
    @BindView(R.id.selected_hospital_name)
    CheckedTextView mHospitalName;
    @BindView(R.id.iv_hospital_logo)
    ImageView mHospitalLogo;

    /**
     * hospitalColumnList below must never be reassigned, because the adapter keeps this exact
     * instance and would go on showing the old list.
     */
    private HospitalGuiderAdapter guiderAdapter;
    //下级列表信息
    private List<WebsiteColumnBean> hospitalColumnList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_hospital);
        // Binding has to precede initGuideList, which uses guideList and would otherwise meet a
        // null field.
        ButterKnife.bind(this);
        initGuideList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once in onCreate, so a hospital picked on the selection
        // screen shows up on return.
        mHospitalName.setText(MyApplication.getInstance().getCurrentHospital().getFullHospitalName());
        // Restores the checked state that onClick cleared before opening hospital selection.
        mHospitalName.setChecked(true);
        // Both requests repeat on every resume; results come back through refreshData and
        // showHospitalInfo.
        mPresenter.getHospitalCategoryIdList();
        mPresenter.getHospitalInfo();
    }

    /**
     * 初始化列表
     */
    private void initGuideList() {
        guiderAdapter = new HospitalGuiderAdapter(this,hospitalColumnList);
        guideList.setAdapter(guiderAdapter);
        guideList.setOnItemClickListener(this);
    }

    @Override
    protected GuiderFragmentPresenter createPresenter() {
        return new GuiderFragmentPresenter();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter, which wraps hospitalColumnList, so the item is the tapped
        // column.
        WebsiteColumnBean websiteColumnBean = guiderAdapter.getItem(position);
        // The first two cases replace this empty intent with an explicit one, and the others set a
        // class on it. A name matching no case reaches default and opens nothing.
        Intent i = new Intent();
        // The branch is chosen by the column's display text, so a renamed category on the data
        // side falls to default.
        switch (websiteColumnBean.category_name) {
            case "医院介绍":
                i = new Intent(this, HospitalInfoActivity.class);
                startActivity(i);
                break;
            case "医院地图":
                i = new Intent(this, HospitalGoMapActivity.class);
                startActivity(i);
                break;
            case "特色科室":
                i.setClass(GuideHospitalActivity.this, HospitalDepartmentActivity.class);
                // This case and the next open the same screen and differ only in the where_from
                // extra.
                i.putExtra("where_from", 2002);
                startActivity(i);
                break;
            case "名医推荐":
                i.setClass(GuideHospitalActivity.this, HospitalDepartmentActivity.class);
                i.putExtra("where_from", 2003);
                startActivity(i);
                break;
            case "楼层导航":
                i.setClass(GuideHospitalActivity.this, HospitalNavigationListActivity.class);
                // Forwards the tapped column's own category_id, so the target gets the id from the
                // data rather than a fixed one.
                i.putExtra("categoryId", websiteColumnBean.category_id);
                i.putExtra("where_from", 200401);
                startActivity(i);
                break;
            case "就医指南":
                i.setClass(GuideHospitalActivity.this, HospitalNavigationListActivity.class);
                i.putExtra("categoryId", websiteColumnBean.category_id);
                i.putExtra("where_from", 200501);
                startActivity(i);
                break;
            // Two category names share one branch and open the news screen with the same extras.
            case "新闻动态":
            case "医院动态":
                i.setClass(GuideHospitalActivity.this, HospitalNewsActivity.class);
                i.putExtra("categoryId", websiteColumnBean.category_id);
                i.putExtra("where_from", 200701);
                startActivity(i);
                break;
            case "使用帮助":
                i.setClass(GuideHospitalActivity.this, HospitalNavigationListActivity.class);
                i.putExtra("categoryId", websiteColumnBean.category_id);
                i.putExtra("where_from", 200901);
                startActivity(i);
                break;
            default:
                break;
        }
    }

    @Override
    public List<WebsiteColumnBean> getHospitalColumnList() {
        // Returns the live list, not a copy, so changes made by the caller are what the adapter
        // shows.
        return hospitalColumnList;
    }

    @Override
    public void refreshData() {
        // Only redraws; the list contents must already be in place.
        guiderAdapter.notifyDataSetChanged();
    }

    @Override
    public void showHospitalInfo(WebsiteHospitalInfoBean websiteHospitalInfoBean) {
        String hospitalLogo = websiteHospitalInfoBean.hospital_logo;
        // A null logo becomes an empty string, so load never receives null; the placeholder fills
        // the view while no logo is loaded.
        if (hospitalLogo == null) hospitalLogo = "";
        Glide.with(this)
                .load(hospitalLogo)
                .dontAnimate()
                .placeholder(R.drawable.hospital_default_info)
                .into(mHospitalLogo);
    }

    @OnClick({R.id.back_btn, R.id.selected_hospital_name})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.selected_hospital_name:
                // Unchecked while selection is open; onResume checks it again when this screen
                // returns.
                mHospitalName.setChecked(false);
                Intent i = new Intent(this, SelectHospitalActivity.class);
                i.putExtra("function_code", "qryHospitalInfo");
                startActivityForResult(i, 2);
                break;
        }
    }

}
