/*
 * Supplies list rows for a list of CityInfoBean items, each row a single TextView showing the
 * item's city_name. createView reuses a TextView it is given or builds and styles a new one, then
 * sets the text for the position.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.torrivio.jining.base.MyBaseAdapter;
import com.torrivio.jining.databean.CityInfoBean;

import java.util.List;

/**
 * 地址（省/市/区）列表
 * One row per CityInfoBean, showing its city_name in a TextView built in code.
 */
public class AddressAdapter extends MyBaseAdapter<CityInfoBean> {

    private final Context context;

    public AddressAdapter(Context context, List<CityInfoBean> items) {
        super(items);
        this.context = context;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // Only a TextView convertView is reused; anything else, including null, gets a new view,
        // so the styling runs once per created view.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            // 15 dp converted to pixels for the screen density, e.g. 45 px on a 3x screen.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(Color.parseColor("#FF333333"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // AbsListView.LayoutParams because the row is placed in a list-type parent; the row
            // fills its width and wraps its height.
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        textView.setText(getItem(position).city_name);
        return textView;
    }
}
