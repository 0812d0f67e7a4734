/*
 * Shows the hospital news list loaded by HospitalNewsPresenter and opens
 * HospitalNavigationActivity with the tapped entry's title, content and update date.
 * sendRequest4Data reads the "categoryId" extra and then asks the presenter to load. The view
 * interface exposes the category and the backing list through getCategoryId and getHospNewsList.
 * Once the list has been filled, refreshData redraws the adapter and toggles the empty
 * placeholder.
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
import com.torrivio.jining.presenter.Impl.HospitalNewsPresenter;
import com.torrivio.jining.view.IHospitalNewsView;
import com.torrivio.jining.view.adapter.HospitalNewsListAdapter;

import java.util.ArrayList;
import java.util.List;

public class HospitalNewsActivity extends BaseFragmentActivity<IHospitalNewsView, HospitalNewsPresenter> implements IHospitalNewsView {

    @BindView(R.id.lv_hospital_news)
    ListView mNews;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.rl_empty)
    View mEmptyView;

    private HospitalNewsListAdapter adapter;
    /**
     * The same instance is given to the adapter in initView and returned by getHospNewsList.
     */
    private ArrayList<NewsBean> newsList = new ArrayList<>();
    private String categoryId;


    @Override
    protected HospitalNewsPresenter createPresenter() {
        return new HospitalNewsPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_news);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void sendRequest4Data() {
        super.sendRequest4Data();
        // Without the extra, categoryId stays null, and the presenter is still asked to load.
        if (getIntent()!=null){
            categoryId = getIntent().getStringExtra("categoryId");
        }
        mPresenter.getHospitalNews();
    }

    private void initView() {
        mTitle.setText("新闻动态");
        showBackToMain();
        adapter = new HospitalNewsListAdapter(this, newsList);
        mNews.setAdapter(adapter);
    }

    @OnClick({R.id.tv_title_left})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_title_left) {
            finish();
        }
    }


    @OnItemClick({R.id.lv_hospital_news})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(HospitalNewsActivity.this, HospitalNavigationActivity.class);
        // Sends a fixed where_from code rather than one read from the intent, and passes
        // update_date under the key "data".
        intent.putExtra("where_from", 200701);
        // position is used as a direct index because no header view is added to mNews.
        intent.putExtra("title", newsList.get(position).title);
        intent.putExtra("content", newsList.get(position).content);
        intent.putExtra("data", newsList.get(position).update_date);
        startActivity(intent);
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }


    @Override
    public List<NewsBean> getHospNewsList() {
        // Returns the live list, not a copy, so a caller fills the very list the adapter draws
        // from.
        return newsList;
    }

    @Override
    public void refreshData() {
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }

        // An empty list shows rl_empty; otherwise GONE removes it from the layout.
        if (newsList == null || newsList.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }
}
