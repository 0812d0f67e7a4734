/*
 * Shows news items as rows with a picture, a title and a date. createView inflates a row only when
 * none is given to recycle and keeps its holder in the tag. It then loads the picture with Glide
 * and sets both texts for the item at that position.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrivio.jining.R;
import com.torrivio.jining.base.MyBaseAdapter;
import com.torrivio.jining.databean.NewsBean;

import java.util.List;

public class HospitalNewsListAdapter extends MyBaseAdapter<NewsBean> {

    private Context context;

    public HospitalNewsListAdapter(Context context, List<NewsBean> itemsList) {
        super(itemsList);
        this.context = context;
    }

    static class ViewHolder {
        @BindView(R.id.tv_hospital_news_data)
        TextView mHospitalNewsData;
        @BindView(R.id.tv_hospital_news_title)
        TextView mHospitalNewsTitle;
        @BindView(R.id.iv_hospital_news)
        ImageView mHospitalNewsLogo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row returns its holder from the tag, so no view lookup is repeated.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.hospital_news_item, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NewsBean item = getItem(position);

        // A null picture address becomes an empty string, and the default news image serves as
        // placeholder. dontAnimate turns off Glide's transition.
        Glide.with(context).load(item.picture == null ? "" : item.picture).dontAnimate().
                placeholder(R.drawable.hospital_news_item_default_image).into(holder.mHospitalNewsLogo);
        holder.mHospitalNewsTitle.setText(item.title);
        // The date is shown exactly as the item's update_date text, with no formatting.
        holder.mHospitalNewsData.setText(item.update_date);

        return convertView;
    }
}
