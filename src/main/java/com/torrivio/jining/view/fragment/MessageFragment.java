/*
 * Shows the message center list with swipe-to-delete rows and hands every data operation to
 * MessageCenterPresenter. initView inflates the layout, initData sets up the list and its
 * listeners, and onVisible requests the list from the presenter. getMessageListData exposes the
 * backing list, refreshData redraws the rows and recounts unread messages, and go2ShowSubRegDetail
 * opens a registration detail screen. Tapping a row marks it read and routes by message type,
 * while the swipe menu deletes a message by its id.
 */
package com.torrivio.jining.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragment;
import com.torrivio.jining.databean.MessageItemBean;
import com.torrivio.jining.databean.SubscriptionRegisterInfoBean;
import com.torrivio.jining.presenter.Impl.MessageCenterPresenter;
import com.torrivio.jining.view.IMessageCenterView;
import com.torrivio.jining.view.activity.AppointmentRegisterDesActivity;
import com.torrivio.jining.view.activity.MainPagerActivity;
import com.torrivio.jining.view.activity.MessageDetailActivity;
import com.torrivio.jining.view.activity.PayRecordActivity;
import com.torrivio.jining.view.adapter.RecyclerMessageListAdapter;
import com.torrivio.jining.view.widget.ListViewDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;

public class MessageFragment extends BaseFragment<IMessageCenterView, MessageCenterPresenter> implements IMessageCenterView {

    @BindView(R.id.message_list)
    SwipeMenuRecyclerView mMessageList;
    @BindView(R.id.tv_title_left)
    TextView mTitleLeft;
    @BindView(R.id.tv_title)
    TextView mTitle;

    private RecyclerMessageListAdapter messageAdapter;

    /**
     * Created with the fragment and never replaced, so getMessageListData returns the same
     * instance that initData hands to the adapter.
     */
    private ArrayList<MessageItemBean> messageItems = new ArrayList<>();

    @Override
    public MessageCenterPresenter createPresenter() {
        return new MessageCenterPresenter();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(mContext, R.layout.activity_message_center, null);

        // Touching the page background closes any open swipe menu. Returning false leaves the
        // event unconsumed, so normal touch handling continues.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                System.out.println("root view onTouch");
                mMessageList.smoothCloseMenu();
                return false;
            }
        });

        return view;
    }

    @Override
    public void initData() {
        mTitle.setText(R.string.message_main);
        // INVISIBLE rather than GONE keeps the left title view's space in the layout.
        mTitleLeft.setVisibility(View.INVISIBLE);

        mMessageList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Divider spacing comes from a dimension resource, and the int cast drops any fractional
        // pixel.
        mMessageList.addItemDecoration(new ListViewDecoration((int)mContext.getResources().getDimension(R.dimen.px126_size)));

        messageAdapter = new RecyclerMessageListAdapter();
        messageAdapter.setData(messageItems);

        mMessageList.setSwipeMenuCreator(swipeMenuCreator);
        // Closes the menu before acting, then looks up the row by its adapter position and asks
        // the presenter to delete that message by mess_id; the list itself is not edited here.
        mMessageList.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.closeMenu();

                int deletePosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。

                System.out.println("onDeleteClick pos:" + deletePosition);

                MessageItemBean messageItemBean = messageAdapter.getItem(deletePosition);

                mPresenter.deleteMessage(messageItemBean.mess_id);
            }
        });
        // Every tap first asks the presenter to mark the message read, then branches on mess_type.
        // Type 00 opens the detail screen with no extras. Types 10, 11 and 42 query the detail
        // with first argument "1" and biz_id, and types 20, 21, 30 and 31 use "2". Types 32, 33
        // and 34 open the payment record with where_from OUTPATIENT, ECARDPAY or INHOSPITAL and
        // biz_id as tradeNo. Any other type is only marked read. For example, a type "31" row
        // calls queryRegSubDetail("2", biz_id).
        mMessageList.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                MessageItemBean messageItemBean = messageAdapter.getItem(position);

                mPresenter.readMessage(messageItemBean.mess_id);

                if ("00".equals(messageItemBean.mess_type))
                {
                    startActivity(new Intent(getActivity(), MessageDetailActivity.class));
                }
                else if ("10".equals(messageItemBean.mess_type) ||
                        "11".equals(messageItemBean.mess_type) ||
                        "42".equals(messageItemBean.mess_type))
                {
                    mPresenter.queryRegSubDetail("1", messageItemBean.biz_id);
                }
                else if ("20".equals(messageItemBean.mess_type) ||
                        "21".equals(messageItemBean.mess_type))
                {
                    mPresenter.queryRegSubDetail("2", messageItemBean.biz_id);
                }
                else if ("30".equals(messageItemBean.mess_type) ||
                        "31".equals(messageItemBean.mess_type))
                {
                    mPresenter.queryRegSubDetail("2", messageItemBean.biz_id);
                }
                else if ("32".equals(messageItemBean.mess_type))
                {
                    Intent intent = new Intent();
                    intent.setClass(mContext, PayRecordActivity.class);
                    intent.putExtra("where_from", "OUTPATIENT");
                    intent.putExtra("tradeNo", messageItemBean.biz_id);
                    startActivity(intent);
                }
                else if ("34".equals(messageItemBean.mess_type))
                {
                    Intent intent = new Intent();
                    intent.setClass(mContext, PayRecordActivity.class);
                    intent.putExtra("where_from", "INHOSPITAL");
                    intent.putExtra("tradeNo", messageItemBean.biz_id);
                    startActivity(intent);
                }
                else if ("33".equals(messageItemBean.mess_type))
                {
                    Intent intent = new Intent();
                    intent.setClass(mContext, PayRecordActivity.class);
                    intent.putExtra("where_from", "ECARDPAY");
                    intent.putExtra("tradeNo", messageItemBean.biz_id);
                    startActivity(intent);
                }
            }
        });

        mMessageList.setAdapter(messageAdapter);
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // Each call requests the full list from the presenter again, so showing this page reloads
        // it.
        mPresenter.getMessageList();
    }

    @Override
    protected void onHidden() {
        super.onHidden();

        // Closes any half-open swipe menu when the page is hidden, so it is not still open when
        // the page returns.
        mMessageList.smoothCloseMenu();
    }

    @Override
    public void initListener() {

    }

    /**
     * Returns the base fragment's mContext, so callers using the view interface get the same
     * context this class inflates with.
     */
    @Override
    public Context getContext() {
        return mContext;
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

    /**
     * The null check skips work when this is called before initData has built the adapter. After
     * notifying the list, it counts an item as unread when mess_status is null, empty or "1"; for
     * example, statuses null, "1" and "2" give 2. The count goes to the host activity, which must
     * be a MainPagerActivity or the cast throws.
     */
    @Override
    public void refreshData() {
        if (messageAdapter != null)
        {
            messageAdapter.notifyDataSetChanged();

            int notReadMessageCount = 0;

            for (int i = 0, len = messageItems.size(); i < len; i++)
            {
                MessageItemBean messageItem = messageItems.get(i);

                if (TextUtils.isEmpty(messageItem.mess_status) || messageItem.mess_status.equals("1"))
                {
                    notReadMessageCount++;
                }
            }

            ((MainPagerActivity)getActivity()).setNotReadMessage(notReadMessageCount);
        }
    }

    /**
     * Runs for each row and gives every row the same right-side delete button, 300 pixels wide and
     * as tall as the row; mContext is read when a menu is built, not when this field is
     * initialized.
     */
    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator(){
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setWidth(300);
            deleteItem.setText("删除");
            deleteItem.setTextColorResource(android.R.color.white);
            deleteItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.red_FF3B30));
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * Opens the appointment detail screen with the bean and a where_from tag; here where_from is
     * an int, while the payment record intents above use strings.
     */
    @Override
    public void go2ShowSubRegDetail(SubscriptionRegisterInfoBean subscriptionRegisterInfoBean)
    {
        Intent intent = new Intent(getActivity(), AppointmentRegisterDesActivity.class);
        intent.putExtra("sub_reg_info", subscriptionRegisterInfoBean);
        intent.putExtra("where_from", 100104);
        startActivity(intent);
    }
}
