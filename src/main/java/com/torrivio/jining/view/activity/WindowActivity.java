/*
 * Three-tab list screen: each tab asks the presenter for a category's news list. refreshData then
 * fills the ListView and routes item taps. onCreate and the service tab both request the service
 * category. selectTab resets the styling of all tabs and highlights one. The category string sent
 * to the presenter comes back in refreshData, and there it picks the detail screen.
 * Download-category items open DownLoadActivity with the whole bean. All others open
 * WebSiteActivity with the item's content as HTML.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.NewsBean;
import com.torrivio.jining.presenter.Impl.WindowPresenter;
import com.torrivio.jining.view.IWindowView;
import com.torrivio.jining.view.adapter.WindowAdapter;

import java.io.Serializable;
import java.util.List;

public class WindowActivity extends BaseFragmentActivity<IWindowView, WindowPresenter>
        implements IWindowView {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.lst_doc)
    ListView lstDoc;
    @BindView(R.id.txt_service)
    TextView txt_service;
    @BindView(R.id.txt_down)
    TextView txt_down;
    @BindView(R.id.txt_guide)
    TextView txt_guide;
    @BindView(R.id.view_service)
    View viewService;
    @BindView(R.id.view_down)
    View viewDown;
    @BindView(R.id.view_guide)
    View viewGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_window);
        ButterKnife.bind(this);

        mTitle.setText("医保之窗");

        // The service tab is the default, so its data is requested and its tab highlighted on
        // first show.
        mPresenter.getHospitalCategoryIdList("便民服务");
        selectTab(txt_service, viewService);
    }

    @Override
    protected WindowPresenter createPresenter() {
        return new WindowPresenter();
    }

    @OnClick({R.id.ll_service, R.id.ll_down, R.id.ll_guide, R.id.tv_title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.ll_service:
                selectTab(txt_service, viewService);
                mPresenter.getHospitalCategoryIdList("便民服务");
                break;
            case R.id.ll_down:
                selectTab(txt_down, viewDown);
                mPresenter.getHospitalCategoryIdList("资料下载");
                break;
            case R.id.ll_guide:
                selectTab(txt_guide, viewGuide);
                mPresenter.getHospitalCategoryIdList("服务指南");
                break;
        }
    }

    /**
     * Hides every underline, greys every label, then shows and tints only the chosen pair. Only
     * the download and guide labels have their compound drawables cleared.
     */
    private void selectTab(TextView tv_choose, View v_bottom) {
        viewService.setVisibility(View.INVISIBLE);
        viewDown.setVisibility(View.INVISIBLE);
        viewGuide.setVisibility(View.INVISIBLE);
        txt_down.setCompoundDrawables(null, null, null, null);
        txt_guide.setCompoundDrawables(null, null, null, null);
        txt_service.setTextColor(getResources().getColor(R.color.tx_color_999999));
        txt_down.setTextColor(getResources().getColor(R.color.tx_color_999999));
        txt_guide.setTextColor(getResources().getColor(R.color.tx_color_999999));
        tv_choose.setTextColor(getResources().getColor(R.color.blue_00A1FE));
        v_bottom.setVisibility(View.VISIBLE);
        v_bottom.setBackgroundResource(R.drawable.shape_rec_blue);

    }

    @Override
    public void refreshData(final List<NewsBean> newsList, final String category) {
        closeLoadingProgressDialog();

        WindowAdapter adapter = new WindowAdapter(this, newsList);
        lstDoc.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The listener captures this call's category and list, so taps match the data currently
        // shown.
        lstDoc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = null;
                // The category literal must match the one passed for the download tab, or items
                // fall through to the HTML viewer.
                if (category.equals("资料下载")) {
                    intent = new Intent(WindowActivity.this, DownLoadActivity.class);
                    // The cast relies on NewsBean being Serializable, since putExtra needs it.
                    intent.putExtra("NewsBean", (Serializable) newsList.get(i));
                } else {
                    intent = new Intent(WindowActivity.this, WebSiteActivity.class);
                    intent.putExtra("website", newsList.get(i).content);
                }
                startActivity(intent);
            }
        });
    }
}
