/*
 * Shows a list of system messages. setupViews attaches an adapter to messageItems, and onCreate
 * then asks the presenter for the message details with an empty argument. The presenter reaches
 * the same list through getMessageListData and calls refreshData to redraw it, while showLoading
 * and closeLoading map its progress callbacks onto the base activity's progress dialog. Clicking
 * the left title text closes the screen.
 */
package com.torrivio.jining.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.MessageItemBean;
import com.torrivio.jining.presenter.Impl.MessageDetailPresenter;
import com.torrivio.jining.view.IMessageDetailView;
import com.torrivio.jining.view.adapter.MessageDetailAdapter;

import java.util.ArrayList;

public class MessageDetailActivity extends BaseFragmentActivity<IMessageDetailView, MessageDetailPresenter> implements IMessageDetailView {



    @BindView(R.id.tv_title_left)
    TextView mTitleLeft;

    @BindView(R.id.tv_title)
    TextView mTitle;


    @Override
    protected MessageDetailPresenter createPresenter() {
        return new MessageDetailPresenter();
    }

    @BindView(R.id.lv_message_center)
    ListView mMessageList;


    private MessageDetailAdapter messageAdapter;
    /**
     * Shared by reference with the adapter and with getMessageListData; replacing the list instead
     * of changing its contents would leave the adapter showing the old one.
     */
    private ArrayList<MessageItemBean> messageItems = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);

        setupViews();
        // Runs after setupViews so the adapter already exists when the presenter asks for a
        // refresh.
        mPresenter.getMessageDetail("");
    }

    private void setupViews() {

        mTitle.setText(R.string.system_msg);
        showBackToMain();

        messageAdapter = new MessageDetailAdapter(this, messageItems);
        mMessageList.setAdapter(messageAdapter);
    }


    /**
     * The binding class also attaches a debouncing listener to this view that forwards clicks
     * here.
     */
    @OnClick({R.id.tv_title_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {
        showLoadingProgressDialog();
    }

    @Override
    public void closeLoading() {
        closeLoadingProgressDialog();
    }

    @Override
    public ArrayList<MessageItemBean> getMessageListData() {
        return messageItems;
    }

    @Override
    public void refreshData() {
        // Guards against a refresh arriving before setupViews has created the adapter.
        if (null != messageAdapter) {
            messageAdapter.notifyDataSetChanged();
        }
    }
}
