/*
 * Shows a list of MessageItemBean entries, one row per message, with an optional date line and the
 * message text. Each row is inflated once, its views are bound through ViewHolder, and it is
 * reused through the view tag.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;
import com.torrivio.jining.base.MyBaseAdapter;
import com.torrivio.jining.databean.MessageItemBean;

import java.util.List;

public class MessageDetailAdapter extends MyBaseAdapter<MessageItemBean> {

    private Context context;

    public MessageDetailAdapter(Context context, List<MessageItemBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            // With a null root, the row is inflated without layout parameters from a parent.
            convertView = View.inflate(context, R.layout.message_list_detail_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        MessageItemBean item = getItem(position);
        // An empty or null create_date hides the date line. The else branch makes it visible
        // again, which a reused row needs if it was hidden for an earlier item.
        if(TextUtils.isEmpty(item.create_date)){
            holder.mMessageData.setVisibility(View.GONE);
        }else{
            holder.mMessageData.setVisibility(View.VISIBLE);
            holder.mMessageData.setText(item.create_date);
        }
        holder.mMessage.setText(item.mess_content);

        return convertView;
    }

    /**
     * Holds the row's views, which the constructor fills through ButterKnife from the row view.
     */
    static class ViewHolder {
        @BindView(R.id.tv_message_data)
        TextView mMessageData;
        @BindView(R.id.tv_message)
        TextView mMessage;
        @BindView(R.id.iv_message)
        ImageView mMessageIcon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
