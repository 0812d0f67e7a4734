/*
 * Displays the message list in a RecyclerView, one row per MessageItemBean. setData replaces the
 * list and redraws everything. Each bound row picks an icon from the message type code and shows
 * time, title and content. It shows an unread badge unless the status is empty or "2". getItem
 * lets callers fetch the bean at a position.
 */
package com.torrivio.jining.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;
import com.torrivio.jining.databean.MessageItemBean;

import java.util.List;

/**
 * des:消息列表的Adapter
 */
public class RecyclerMessageListAdapter extends RecyclerView.Adapter<RecyclerMessageListAdapter.MessageItemHolder> {

    List<MessageItemBean> data;

    public void setData(List<MessageItemBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public MessageItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.message_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageItemHolder holder, int i) {
        holder.bindData(data.get(i),i == data.size() -1);
    }

    @Override
    public int getItemCount() {
        // Null data, before setData, gives an empty list.
        return data == null ? 0 : data.size();
    }

    public MessageItemBean getItem(int position){
        // Reads straight from the current list, so the position must be below getItemCount.
        return data.get(position);
    }

    class MessageItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_message)
        ImageView mMessageIcon;
        @BindView(R.id.tv_message_type)
        TextView mMessageType;
        @BindView(R.id.tv_message_time)
        TextView mMessageTime;
        @BindView(R.id.tv_message)
        TextView mMessage;
        @BindView(R.id.tv_no_read_total)
        TextView mMessageNoRead;

        public MessageItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(MessageItemBean data, boolean isLast) {
            // mess_type must be non-null; codes 00 and 40 get the system icon, 10 and 20 the
            // registration icon, 11 and 21 the cancellation icon, 30 and 31 the payment icon, and
            // 42 as well as any unknown code the reminder icon.
            if (data.mess_type.equals("00") || data.mess_type.equals("40")) {
                mMessageIcon.setImageResource(R.drawable.icon_system);
            } else if (data.mess_type.equals("10") || data.mess_type.equals("20")) {
                mMessageIcon.setImageResource(R.drawable.icon_registeredsuccess);
            } else if (data.mess_type.equals("11") || data.mess_type.equals("21")) {
                mMessageIcon.setImageResource(R.drawable.icon_cancellation);
            } else if (data.mess_type.equals("42")) {
                mMessageIcon.setImageResource(R.drawable.icon_payreminding);
            } else if (data.mess_type.equals("30") || data.mess_type.equals("31")) {
                mMessageIcon.setImageResource(R.drawable.icon_payment);
            } else {
                mMessageIcon.setImageResource(R.drawable.icon_payreminding);
            }

            mMessageTime.setText(data.getFormatTime());
            mMessageType.setText(data.mess_title);
            mMessage.setText(data.mess_content);

            // A missing status or "2" hides the badge as INVISIBLE, which keeps its space so the
            // row layout does not shift; any other status shows totle_count.
            if (TextUtils.isEmpty(data.mess_status) || data.mess_status.equals("2")){
                mMessageNoRead.setVisibility(View.INVISIBLE);
            }else {
                mMessageNoRead.setVisibility(View.VISIBLE);
                mMessageNoRead.setText(data.totle_count);
            }

        }
    }
}
