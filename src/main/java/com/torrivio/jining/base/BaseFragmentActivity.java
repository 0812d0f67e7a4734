/*
 * Base activity that removes the window title, creates and attaches a presenter, tints the status
 * bar, and offers a shared loading dialog, toasts and a back-to-main title action. A fade
 * transition is applied both when launching for a result and when finishing. While a
 * result-launched screen has not yet resumed this one, resultPending suppresses the finish fade.
 * In onDestroy, the loading dialog is closed before the presenter is detached.
 */
package com.torrivio.jining.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import appframe.utils.ToastCustom;

import valleza.utils.SystemBarTintManager;

import com.torrivio.jining.R;
import com.torrivio.jining.view.activity.MainPagerActivity;
import com.torrivio.jining.view.widget.LoadingDialog;

public abstract class BaseFragmentActivity<V,T extends BasePresenter<V>> extends FragmentActivity {
    private LoadingDialog loadingDialog;
    private boolean resultPending=false;  //startActivityforResult 动画标志位
    protected T mPresenter;
    protected boolean isTranslate=false; //当前界面的title是否是通透的
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content view is set, so this comes right
        // after super.
        requestWindowFeature(Window.FEATURE_NO_TITLE);/*去标题*/
        mPresenter=createPresenter();
        mPresenter.attachView((V)this);

        // isTranslate is read during onCreate, so a subclass must set it beforehand, for example
        // in a field initializer; when it is true, resource id 0 is passed instead of the title
        // bar color.
        setSystemBarColor(isTranslate?0:R.color.title_bar);
        // This runs inside super.onCreate, so it executes before whatever a subclass does after
        // calling super.
        sendRequest4Data();
    }

    //设置标题栏颜色
    protected void setSystemBarColor(int colorResId){
        // On API 19 and up the status and navigation bars become translucent and the status bar is
        // tinted; older versions keep the default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus();
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            // enable status bar tint
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(colorResId);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Cleared in onResume, so a finish() before returning here skips its fade.
        resultPending=true;
    }

    @Override
    protected void onResume() {

        super.onResume();
        resultPending=false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
   public void sendRequest4Data(){

   }

    protected abstract T createPresenter();

    @Override
    protected void onDestroy() {
        closeLoadingProgressDialog();
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public void finish() {
        super.finish();
        if(!resultPending)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    protected void showBackToMain(){
        // Nothing happens for layouts that lack tv_title_right.
        TextView tvRightTitle = findViewById(R.id.tv_title_right);
        if (tvRightTitle != null) {
            tvRightTitle.setText(R.string.back_to_main);
            tvRightTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getContext() refers to the activity here, since this would be the listener;
                    // CLEAR_TOP returns to a MainPagerActivity already on the stack, removing the
                    // activities above it.
                    Intent intent = new Intent(getContext(), MainPagerActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    //设置透明标题栏
    @TargetApi(19)
    protected void setTranslucentStatus() {
        Window win = getWindow();
        win.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        win.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

    }

    public Context getContext() {
        return this;
    }

    public void showLoadingProgressDialog(){
        System.out.println("showLoadingProgressDialog");
        if(loadingDialog==null){
            // The dialog is created once and reused across show and close calls.
            loadingDialog = new LoadingDialog(this, R.style.LoadingStyle);
        }
        loadingDialog.show();
    }
    public void closeLoadingProgressDialog(){
        System.out.println("closeLoadingProgressDialog");
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    /**
     * Empty hooks that subclasses may override.
     */
    public void doPositiveClick(){
    };
    public void doNegativeClick(){

    }
    public void showToast(int resId){
        showToast(getString(resId));
    }
    public void showToast(CharSequence text){
        new ToastCustom(this, text, Toast.LENGTH_LONG).show();
    }
}
