/*
 * Builds hospital guide rows, each with an image, a title and a hint. createView inflates a new
 * row on every call and fills it from the WebsiteColumnBean at that position. A non-empty image
 * address is loaded with Glide, with the item's default image as placeholder; without an address,
 * the default image, if any, is set directly. The hint comes only from the default introduce
 * string, and the title from category_name.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.torrivio.jining.R;
import com.torrivio.jining.base.MyBaseAdapter;
import com.torrivio.jining.databean.WebsiteColumnBean;

import java.util.List;

//医院导引适配器
public class HospitalGuiderAdapter extends MyBaseAdapter<WebsiteColumnBean> {
    private Context context;

    public HospitalGuiderAdapter(Context context, List<WebsiteColumnBean> itemsList) {
        super(itemsList);
        this.context = context;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused here, so each call inflates a row and looks up the three views
        // afresh.
        View guiderItemView = View.inflate(context, R.layout.guider_with_hint_item, null);
        ImageView guiderImage = guiderItemView.findViewById(R.id.guider_image_hospital);
        TextView guiderTitle = guiderItemView.findViewById(R.id.guider_title_hospital);
        TextView guiderHint = guiderItemView.findViewById(R.id.guider_hint_hospital);

        WebsiteColumnBean item = getItem(position);

        // A value of 0 from either getter is treated as no resource and skipped below.
        int defaultImgIds = item.getDefaultImgIds();
        int defaultIntroduceStringIds = item.getDefaultIntroduceStringIds();

        if (!TextUtils.isEmpty(item.image)) {
            // Surrounding whitespace is trimmed from the address before loading.
            Glide.with(context).load(item.image.trim()).placeholder(defaultImgIds).into(guiderImage);
        } else if (defaultImgIds != 0) {
            guiderImage.setImageResource(defaultImgIds);
        }

        if (defaultIntroduceStringIds != 0) {
            guiderHint.setText(defaultIntroduceStringIds);
        }

        guiderTitle.setText(item.category_name);

        return guiderItemView;
    }

    /**
     * Declares bound fields but has no constructor calling ButterKnife, and createView does not
     * use it.
     */
    static class ViewHolder {
        @BindView(R.id.guider_image_hospital)
        ImageView guiderImageHospital;
        @BindView(R.id.guider_title_hospital)
        TextView guiderTitleHospital;
        @BindView(R.id.guider_hint_hospital)
        TextView guiderHintHospital;
    }
}
