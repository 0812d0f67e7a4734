/*
 * Shows a list of NewsBean entries loaded by HospitalNavigationListPresenter and opens
 * HospitalNavigationActivity for the tapped entry. sendRequest4Data reads the "categoryId" and
 * "where_from" extras and then asks the presenter to load. The view interface exposes the category
 * id and the live list that backs the adapter. Once that list has been filled, refreshData must be
 * called so the adapter redraws and the empty placeholder follows the list size. whereFrom also
 * picks the title and row icon in initView, and it is passed on with every item tap.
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
import com.torrivio.jining.databean.NewsBean;
import com.torrivio.jining.presenter.Impl.HospitalNavigationListPresenter;
import com.torrivio.jining.view.IHospitalNavigationListView;
import com.torrivio.jining.view.adapter.HospitalNavigationListAdapter;

import java.util.ArrayList;
import java.util.List;

public class HospitalNavigationListActivity extends BaseFragmentActivity<IHospitalNavigationListView, HospitalNavigationListPresenter> implements IHospitalNavigationListView {

    @BindView(R.id.lv_hospital_navigation) ListView mNavigation;
    @BindView(R.id.tv_title) TextView mTitle;
    @BindView(R.id.tv_title_left) TextView mTitleLeft;
    @BindView(R.id.rl_empty) View mEmptyView;

    private HospitalNavigationListAdapter adapter;
    /**
     * Created once here; the same instance is handed to the adapter in initView and returned by
     * getHospNewsList.
     */
    private ArrayList<NewsBean> newsList = new ArrayList<>();
    private String categoryId;
    private int whereFrom;

    @Override
    protected HospitalNavigationListPresenter createPresenter() {
        return new HospitalNavigationListPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_navigation_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void sendRequest4Data() {
        super.sendRequest4Data();
        Intent intent = getIntent();
        if (intent!=null){
            categoryId = getIntent().getStringExtra("categoryId");
            // A missing "where_from" extra gives 0, which matches none of the codes tested in
            // initView.
            whereFrom = intent.getIntExtra("where_from", 0);
        }
        mPresenter.getHospitalNavigation();
    }

    private void initView() {
        // Stays -1 when whereFrom matches none of the three codes, so the adapter then receives -1
        // as its icon and the title text is left as the layout set it.
        int icon = -1;
        showBackToMain();
        if (whereFrom == 200401) {
            mTitle.setText("楼层导航");
            icon = R.drawable.icon_floor_guide_item;
        } else if (whereFrom == 200501) {
            mTitle.setText("就医指南");
            icon = R.drawable.icon_doctor_guidex;
        } else if (whereFrom == 200901) {
            mTitle.setText("使用帮助");
            icon = R.drawable.icon_usinghelp_item;
        }
        adapter = new HospitalNavigationListAdapter(this, newsList, icon);
        mNavigation.setAdapter(adapter);
    }

    @OnClick({R.id.tv_title_left})
    public void onClick(View view) {
        // Only tv_title_left is bound to this handler; tapping it closes the screen.
        if (view.getId() == R.id.tv_title_left) {
            finish();
        }
    }


    @OnItemClick({R.id.lv_hospital_navigation})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(HospitalNavigationListActivity.this, HospitalNavigationActivity.class);
        intent.putExtra("where_from", whereFrom);
        // position indexes newsList directly, which holds because no header view is added to
        // mNavigation.
        intent.putExtra("title", newsList.get(position).title);
        intent.putExtra("content", newsList.get(position).content);
        startActivity(intent);
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public List<NewsBean> getHospNewsList() {
        // Returns the field itself, not a copy, so a caller's changes go straight into the list
        // the adapter was built with.
        return newsList;
    }

    @Override
    public void refreshData() {
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }

        // An empty list shows the rl_empty placeholder, and any entry hides it with GONE so it
        // takes no layout space.
        if (newsList == null || newsList.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }
}
