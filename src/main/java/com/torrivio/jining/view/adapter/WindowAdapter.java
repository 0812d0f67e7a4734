/*
 * Feeds a ListView with NewsBean rows, each showing a picture, a title and an update date from the
 * item_window layout. getView reuses recycled rows through a ViewHolder kept in each row's tag, so
 * view lookups happen once per inflated row. The list is held by reference, so changes the caller
 * makes to it show up once the adapter is notified.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrivio.jining.R;
import com.torrivio.jining.databean.NewsBean;

import java.util.List;

public class WindowAdapter extends BaseAdapter
{

    Context context;
    List<NewsBean> newsList;

    public WindowAdapter(Context contexts, List<NewsBean> newsLists) {
        this.context = contexts;
        this.newsList = newsLists;
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public Object getItem(int position) {
        return newsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_window, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        NewsBean newsBean = newsList.get(position);

        // A null picture is replaced with an empty string before loading, and the download
        // placeholder drawable is set on the image view.
        Glide.with(context).load(newsBean.picture == null ? "" : newsBean.picture)
                .dontAnimate()
                .placeholder(R.drawable.icon_downloadform)
                .into(viewHolder.imgIcon);
        viewHolder.txtContent.setText(newsBean.title);
        viewHolder.txtTime.setText(newsBean.update_date);
        return convertView;
    }

    static class ViewHolder
    {
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.txt_content)
        TextView txtContent;
        @BindView(R.id.txt_time)
        TextView txtTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
