/*
 * Shows news items as rows of titles, each with the same optional drawable on its left. createView
 * reuses a recycled row through the holder kept in its tag, then sets the title of the item at
 * that position.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;
import com.torrivio.jining.base.MyBaseAdapter;
import com.torrivio.jining.databean.NewsBean;

import java.util.List;

public class HospitalNavigationListAdapter extends MyBaseAdapter<NewsBean> {

    private Context context;
    /**
     * Drawable resource for the left of every title; -1 means none.
     */
    private int leftDrawableId;

    public HospitalNavigationListAdapter(Context context, List<NewsBean> itemsList, int leftDrawableId) {
        super(itemsList);
        this.context = context;
        this.leftDrawableId = leftDrawableId;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // Only a fresh row is inflated and given a new holder; a recycled row gives back the
        // holder in its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.hospital_navigation_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NewsBean item = getItem(position);
        holder.mHospitalNavigationTitle.setText(item.title);
        // With -1 nothing is set, so titles keep whatever the layout defines. Any other value is
        // passed as the left drawable, and 0 for the other sides means none there.
        if (leftDrawableId != -1) {
            holder.mHospitalNavigationTitle.setCompoundDrawablesWithIntrinsicBounds(leftDrawableId, 0, 0, 0);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_hospital_navigation_title)
        TextView mHospitalNavigationTitle;

        ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }
}
