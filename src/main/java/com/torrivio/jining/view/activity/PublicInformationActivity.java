/*
 * Shows one public information item as HTML in a WebView, or an empty view when there is none.
 * onCreate reads an index extra and asks PublicInformationPresenter for that item.
 * showPublicInformation and showNoDataView come from IPublicInformationView. Each shows one of the
 * WebView and the empty view and hides the other.
 */
package com.torrivio.jining.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.NewsBean;
import com.torrivio.jining.presenter.Impl.PublicInformationPresenter;
import com.torrivio.jining.view.IPublicInformationView;

public class PublicInformationActivity extends BaseFragmentActivity<IPublicInformationView,PublicInformationPresenter>implements IPublicInformationView{
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.wv_hospital_navigation)
    WebView mHospitalNavigation;
    @BindView(R.id.rl_empty)
    View mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_infomation);
        ButterKnife.bind(this);

        // A missing extra gives index 0.
        int index = getIntent().getIntExtra("index",0);
        System.out.println("index:"+index);
        mTitle.setText(R.string.public_info);
        showBackToMain();
        // The request is made only after binding and title setup, so the bound views exist
        // whenever a result is shown.
        mPresenter.getPublicInformation(index);

    }

    @Override
    protected PublicInformationPresenter createPresenter() {
        return new PublicInformationPresenter();
    }

    @OnClick({R.id.tv_title_left})
    public void onClick(View view){
        int id = view.getId();
        if(id == R.id.tv_title_left){
            finish();
        }
    }

    @Override
    public void showNoDataView() {
        mEmptyView.setVisibility(View.VISIBLE);
        mHospitalNavigation.setVisibility(View.GONE);
    }

    @Override
    public void showPublicInformation(NewsBean newsBean) {
        mEmptyView.setVisibility(View.GONE);
        mHospitalNavigation.setVisibility(View.VISIBLE);
        WebSettings webSettings = mHospitalNavigation.getSettings();
        webSettings.setJavaScriptEnabled(true);  //支持js
        webSettings.setSupportZoom(true);    //支持缩放
        // Scales page text to 240 percent of normal size.
        webSettings.setTextZoom(240);

        webSettings.setBuiltInZoomControls(true);   //启用内置缩放装置
        webSettings.setDisplayZoomControls(false);   //隐藏原生的缩放控件
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setLoadWithOverviewMode(true);
        // With a null base URL, relative links and images inside content have nothing to resolve
        // against. The string is loaded as UTF-8 HTML.
        mHospitalNavigation.loadDataWithBaseURL(null, newsBean.content, "text/html", "utf-8", null);
    }
}
