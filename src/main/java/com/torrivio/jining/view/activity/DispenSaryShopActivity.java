/*
 * Shows a pharmacy shop web page and turns the orders that page reports into presenter requests
 * that lead to payment. onCreate reads the shop bean and a JSON string from the launching Intent,
 * configures the WebView, and POSTs the JSON to the shop host's wap index page. Links to the shop
 * host stay inside the WebView, and any other host is handed to an external ACTION_VIEW handler.
 * After each page load the page's HTML goes to the JsInteration bridge exposed as "god". That
 * bridge is given this activity as its getCreateOrder callback, which forwards the order JSON with
 * shop.id to the presenter.
 */
package com.torrivio.jining.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import appframe.utils.LogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.DispenSaryListBean;
import com.torrivio.jining.databean.PharmacyCreateOrderBean;
import com.torrivio.jining.presenter.Impl.ShopOderPresenter;
import com.torrivio.jining.view.IShopOderView;
import com.torrivio.jining.view.widget.JsInteration;

import java.util.Random;

import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

public class DispenSaryShopActivity extends BaseFragmentActivity <IShopOderView, ShopOderPresenter> implements IShopOderView, JsInteration.getCreateOrder{

    /**
     * Host that request URLs are compared against to choose between loading in the WebView and
     * opening an external app; it is also the host of the initial POST URL.
     */
    private static final String SHOP_HOST = "www.pharmacy-shop.example";

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.web_shop)
    WebView web_shop;
    /**
     * Shop from the "ShopName" extra: its name titles the screen and its id goes with every order
     * request.
     */
    DispenSaryListBean shop ;

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispen_sary_shop);
        ButterKnife.bind(this);
        // Both extras are needed here, because a missing "ShopName" or "JSONObject" extra is
        // dereferenced before the WebView is set up.
        shop = (DispenSaryListBean) getIntent().getSerializableExtra("ShopName");
        mTitle.setText(shop.name);
        // Every backslash is removed from the JSON text, e.g. {\"a\":1} becomes {"a":1} before it
        // is logged and posted.
        String jsonObject = getIntent().getStringExtra("JSONObject").replace("\\","");
        Log.i("WebView",jsonObject);
        WebSettings webSetting = web_shop.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // Uses a cached copy whenever one exists, even a stale one, and goes to the network only
        // on a cache miss.
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Page scripts reach JsInteration as window.god, and this activity is the getCreateOrder
        // listener it reports orders to.
        web_shop.addJavascriptInterface(new JsInteration(this, this), "god");
        web_shop.setWebChromeClient(new WebChromeClient());
        web_shop.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The method returns true in every case, so the WebView never follows a link by
                // itself; the host check below decides whether the URL is reloaded here or handed
                // off.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    Log.i("WebView",request.getUrl().toString());
                    if (SHOP_HOST.equals(request.getUrl().getHost())) {
                        web_shop.loadUrl(request.getUrl().toString());
                    } else {
                        try {
                            // Other hosts go to whichever app handles ACTION_VIEW for the URL; if
                            // no app can, the exception is printed and the page stays as it is.
                            startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("WebView","onPageFinished");
                // Runs script in the loaded page that passes the inner HTML of its html element to
                // the bridge's gethtml method.
                view.loadUrl("javascript:window.god.gethtml(document.getElementsByTagName('html')[0].innerHTML);");
                super.onPageFinished(view, url);
            }
        });
        StringEntity stringEntity;
        try {
            stringEntity = new StringEntity(jsonObject, "UTF-8");
            stringEntity.setContentType("application/json");
            // The entity serves only to encode the JSON as UTF-8 bytes, and postUrl receives just
            // those bytes as the request body.
            byte[] params = EntityUtils.toByteArray(stringEntity);
            // The r parameter is a random number from 0 to 99, e.g. .../wap/index.html?r=42, so
            // the URL differs between most launches.
            String url = "http://" + SHOP_HOST + "/wap/index.html?r="+createRandomSuffix();
            web_shop.postUrl(url, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected ShopOderPresenter createPresenter() {
        return new ShopOderPresenter();
    }

    private String createRandomSuffix() {
        Random rand = new Random();
        return  rand.nextInt(100) + "";
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i("webViewUrl:",String.valueOf(web_shop.getUrl()));
        // Back first walks the WebView history; only when no earlier page is left does it close
        // the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK)&& (web_shop.canGoBack())) {
            web_shop.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // After finish() the key event still goes on to the superclass.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.tv_title_left)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_title_left){
            finish();
        }
    }

    @Override
    public void createOrderSuccess(PharmacyCreateOrderBean info) {
        LogUtils.d("find json:-------------------");
        Intent intent = new Intent(DispenSaryShopActivity.this,PayOrderActivity.class);
        intent.putExtra("PharmacyCreateOrderBean",info);
        startActivity(intent);
    }

    @Override
    public void getCreateOrder(String json) {
        LogUtils.d("find json:-------------------");
        mPresenter.creatOder(shop.id,json);
    }
}
