/*
 * Base fragment that ties a presenter, ButterKnife binding, a lazily created loading dialog and
 * visibility tracking to the fragment lifecycle. onCreate creates the presenter and attaches this
 * fragment as its view, and onDestroy detaches it; onCreateView binds the subclass-built view, and
 * onDestroyView unbinds it. Visibility changes arrive from setUserVisibleHint, onResume/onPause
 * and onHiddenChanged and funnel into onVisible or onHidden. onVisible runs lazyLoad, which calls
 * sendRequest4Data, a method that is empty here.
 */
package com.torrivio.jining.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import appframe.utils.ToastCustom;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torrivio.jining.R;
import com.torrivio.jining.view.widget.LoadingDialog;

public  abstract class BaseFragment<V,T extends BasePresenter<V>> extends Fragment {
    protected T mPresenter;
    private Unbinder unbinder;
    protected final String TAG = getClass().getSimpleName();
    private LoadingDialog loadingDialog;   //进度提示框
    public Context mContext;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is captured here and returned by the overridden getContext, so getContext
        // yields null before onCreate runs.
        mContext=getActivity();
        mPresenter=createPresenter();
        // The cast is unchecked, so a subclass is expected to implement V itself.
        mPresenter.attachView((V)this);
    }

    //创建presenter
    public abstract T createPresenter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView=initView(inflater,container,savedInstanceState);
        unbinder= ButterKnife.bind(this, fragmentView);
        System.out.println(TAG+"--onCreateView");
        // The flag is set only after binding, so setUserVisibleHint ignores hint changes that
        // arrive before the view exists.
        mIsViewCreated=true;
        return fragmentView;
    }

    public  abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both hooks run after the view exists and may use bound views; initListener always runs
        // before initData.
        initListener();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        System.out.println(TAG+"--onDestroyView");
        mIsViewCreated=false;
        // This unbind pairs with the bind in onCreateView; the flag is cleared first, so hint
        // changes do nothing until the view is rebuilt.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the presenter is detached.
        closeLoadingProgressDialog();
        super.onDestroy();
        System.out.println(TAG+"--onDestroy");
        mPresenter.detachView();
    }

    //初始化数据
    public abstract void initData();    //初始化数据

    //初始化监听
    public abstract void initListener();

    public void showLoadingProgressDialog(){
        if(loadingDialog==null){
            // The dialog is created once on first use and then reused; its context comes from the
            // overridden getContext.
            loadingDialog = new LoadingDialog(getContext(), R.style.LoadingStyle);
        }
        loadingDialog.show();
    }
    public void closeLoadingProgressDialog(){
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }
    public void showToast(int resId){
        showToast(getString(resId));
    }
    public void showToast(CharSequence text){
        new ToastCustom(getActivity(), text, Toast.LENGTH_LONG).show();
    }
    public void sendRequest4Data(){

    }

    /**
     * 标志位，标志已经初始化完成
     */
    protected boolean mIsViewCreated = false;
    protected boolean isVisible=false;
    /**
     *
     * 是否显示当前页
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        System.out.println(TAG + "--setUserVisibleHint" + " before:-----------------》" + isVisibleToUser);
        // Hint changes before onCreateView only reach super and leave isVisible unchanged.
        if (!mIsViewCreated) {
            return;
        }
        if (getUserVisibleHint()) {
            System.out.println(TAG + "--setUserVisibleHint" + ":true");
            // onVisible fires only on a false-to-true change and onHidden only on true-to-false,
            // while onInvisible runs on every false hint.
            if (!isVisible) {
                System.out.println(TAG + "--setUserVisibleHint" + ":true" + "------------------------------1");
                isVisible = true;
                onVisible();
            }
        } else {
            System.out.println(TAG + "--setUserVisibleHint" + ":false");
            if (isVisible) {
                System.out.println(TAG + "--setUserVisibleHint" + ":false" + "---------------------2");
                isVisible = false;
                onHidden();
            }
            onInvisible();
        }
    }

    protected void onHidden() {
    }

    protected void onInvisible() {
    }


    protected void onVisible() {
        lazyLoad();
    }



    @Override
    public void onResume() {
        super.onResume();
        System.out.println(TAG + "--Base onResume");
        // This runs on every resume while the fragment is added and not hidden, so onVisible, and
        // with it lazyLoad, runs again each time.
        if (this.isAdded() && !this.isHidden()) {
            this.onVisible();
            this.isVisible = true;
        }
    }

    @Override
    public void onPause() {
        System.out.println(TAG + "--Base onPause");
        // isVisible() is the Fragment method and isVisible is the field tracked here; if either is
        // true, onHidden runs before the pause.
        if (this.isVisible() || this.isVisible) {
            this.onHidden();
            this.isVisible = false;
        }

        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        System.out.println(TAG + "--Base onHiddenChanged:" + hidden);
        // For show/hide, the hidden flag alone drives the callbacks, whatever isVisible held
        // before.
        if (!hidden) {
            this.onVisible();
            this.isVisible = true;
        } else {
            this.onHidden();
            this.isVisible = false;
        }
    }

    protected void lazyLoad() {
        sendRequest4Data();

    }

    @Override
    public Context getContext() {
        return mContext;
    }

}
