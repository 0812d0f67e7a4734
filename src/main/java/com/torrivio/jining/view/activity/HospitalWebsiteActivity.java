/*
 * Opens the address given in the "website" extra inside a WebView under a fixed title, with a back
 * button that closes the screen. A custom WebViewClient keeps link navigation inside this WebView
 * instead of handing it to another app. createPresenter supplies an EmptyPresenter, and no data
 * passes through it on this screen.
 */
package com.torrivio.jining.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.presenter.Impl.EmptyPresenter;
import com.torrivio.jining.view.ILoadDataView;

public class HospitalWebsiteActivity extends BaseFragmentActivity<ILoadDataView, EmptyPresenter> implements ILoadDataView {

    @BindView(R.id.hospital_website)
    WebView mHospitalWebsite;

    @BindView(R.id.tv_title)
    TextView mTitle;

    String websiteUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_website);
        ButterKnife.bind(this);

        // A missing extra leaves websiteUrl null, and that value is passed as it is to loadUrl
        // both below and in the client's fallback branch.
        websiteUrl = getIntent().getStringExtra("website");

        mTitle.setText("医院官网");

        System.out.println("webSite:"+websiteUrl);


        mHospitalWebsite.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // From API 21 the requested URL is loaded in this WebView; below that the start
                // address is reloaded instead. Returning true marks the navigation as handled by
                // this client.
                if (Build.VERSION.SDK_INT>=21){
                    System.out.println("shouldOverrideUrlLoading:"+request.getUrl().toString());
                    mHospitalWebsite.loadUrl(request.getUrl().toString());
                }else{
                    mHospitalWebsite.loadUrl(websiteUrl);
                }
                return true;
            }
        });

        mHospitalWebsite.loadUrl(websiteUrl);

    }

    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @OnClick({R.id.tv_title_left})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_title_left) {
            finish();
        }
    }
}
