/*
 * Shows a place on a web map inside a WebView by loading a map search page for an address string.
 * If the "address" extra is present it is searched directly. Otherwise the presenter fetches
 * hospital info, and refreshData joins the two address fields and loads that instead.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.WebsiteHospitalInfoBean;
import com.torrivio.jining.presenter.Impl.HospitalInfoPresenter;
import com.torrivio.jining.view.IHospitalInfoView;

import java.net.URLEncoder;

/**
 * 医院地图界面
 */
public class HospitalGoMapActivity extends BaseFragmentActivity<IHospitalInfoView, HospitalInfoPresenter> implements IHospitalInfoView {

    @BindView(R.id.tv_title_left)
    TextView mTitleLeft;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.wv_hospital_local)
    WebView mLocal;


    private Intent intent;
    /**
     * Null when the intent lacks the "address" extra; initViews uses this to choose between
     * loading the map directly and asking the presenter.
     */
    private String address;

    @Override
    protected HospitalInfoPresenter createPresenter() {
        return new HospitalInfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_go_map);
        ButterKnife.bind(this);
        intent = getIntent();
        if (intent != null) {
            address = intent.getStringExtra("address");
        }
        initViews();
    }

    private void initViews() {
        mTitle.setText("医院地图");
        showBackToMain();
        WebSettings webSettings = mLocal.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        if (address!=null){
            loadMapUrl(address);
        }else {
            mPresenter.getHospitalInfo();
        }
    }

    private void loadMapUrl(String address) {
        // URL-encodes the address so spaces and non-ASCII text are legal inside the query; for
        // example, a space becomes "+".
        String encodeHospitalName = URLEncoder.encode(address);
        System.out.println(address + "------------>" + encodeHospitalName);

        String liveMapUrl = "http://map.baidu.com/mobile/#place/list/qt=s&wd=" + encodeHospitalName + "&c=119&searchFlag=bigBox&bigBoxIndex=0/vt=map&i=0";
        //让它在webview打开
        mLocal.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                System.out.println("shouldOverrideUrlLoading---------------------------");
                return false;//返回false在webview中打开
            }
        });
        mLocal.loadUrl(liveMapUrl);
    }

    @Override
    public void refreshData(WebsiteHospitalInfoBean item) {
        // A null part becomes an empty string, so the search never contains the word "null"; when
        // both parts are null the search term is empty.
        loadMapUrl((item.hospital_addr==null?"":item.hospital_addr)+(item.hospital_addr2==null?"": item.hospital_addr2));
    }

    /**
     * The title's left view closes the screen.
     */
    @OnClick(R.id.tv_title_left)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
