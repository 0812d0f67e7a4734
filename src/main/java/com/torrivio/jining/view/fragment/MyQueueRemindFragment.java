/*
 * Shows the queue reminder page and loads its data lazily through MyQueueRemindPresenter. The base
 * lazyLoad runs only after the view has been inflated and while the fragment is visible.
 * sendRequest4Data adds the reminder query after the base request step, and the add button opens
 * RemindOperationActivity.
 */
package com.torrivio.jining.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragment;
import com.torrivio.jining.presenter.Impl.MyQueueRemindPresenter;
import com.torrivio.jining.view.IMyQueueRemindFragment;
import com.torrivio.jining.view.activity.RemindOperationActivity;

public class MyQueueRemindFragment extends BaseFragment<IMyQueueRemindFragment, MyQueueRemindPresenter> implements IMyQueueRemindFragment{
    @BindView(R.id.lv_queue_remind)
    ListView mQueueRemind;
    @BindView(R.id.tv_empty_title)
    TextView mEmptyTitle;
    @BindView(R.id.btn_add_remind)
    Button mAddRemind;

    /**
     * True from inflation until onDestroyView; lazyLoad checks it so no load starts before the
     * view exists or after it is gone.
     */
    private boolean viewReady;

    private String attentionId;

    /**
     * The same object createPresenter returns, kept as the concrete type so sendRequest4Data can
     * call getQueueRemind.
     */
    private MyQueueRemindPresenter queueRemindPresenter;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(mContext, R.layout.fragment_my_queue_remind, null);
        viewReady = true;

        // viewReady is set first so this call can pass the guard if the fragment is already
        // visible.
        lazyLoad();

        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        viewReady = false;
    }

    @Override
    public MyQueueRemindPresenter createPresenter() {

        queueRemindPresenter = new MyQueueRemindPresenter();

        return queueRemindPresenter;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void sendRequest4Data() {
        super.sendRequest4Data();

        // Runs the base request step before asking for the reminders.
        queueRemindPresenter.getQueueRemind();
    }

    @Override
    protected void lazyLoad()
    {
        // Both conditions must hold; otherwise the call does nothing and loading waits for a later
        // call.
        if (!viewReady || !isVisible)
        {
            return;
        }

        super.lazyLoad();
    }

    @Override
    public void refreshData() {

    }

    @OnClick({R.id.btn_add_remind})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_add_remind:
                startActivity(new Intent(mContext,RemindOperationActivity.class));
                break;
        }
    }

    @Override
    public String getAttentionId() {
        return attentionId;
    }

    @Override
    public void showLoading() {
        showLoadingProgressDialog();
    }

    @Override
    public void closeLoading() {
        closeLoadingProgressDialog();
    }

}
