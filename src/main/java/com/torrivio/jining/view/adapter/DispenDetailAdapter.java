/*
 * Lists dispensaries by name and synopsis in item_dispensary rows, reusing recycled rows through a
 * ViewHolder stored in the row's tag. Taps on a row's in-shop view are passed by position to the
 * listener set with setDispenSaryOL.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;
import com.torrivio.jining.base.MyBaseAdapter;
import com.torrivio.jining.databean.DispenSaryListBean;

import java.util.List;

public class DispenDetailAdapter extends MyBaseAdapter<DispenSaryListBean> {

    private Context context;
    setOnclick clickListener;
    public void setDispenSaryOL(setOnclick clickListener){
        this.clickListener = clickListener;
    }
    public DispenDetailAdapter(Context context, List<DispenSaryListBean> list) {
        super(list);
        this.context=context;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder=null;
        if(convertView==null){
            convertView=View.inflate(context, R.layout.item_dispensary,null);
            holder=new ViewHolder(convertView);
            // The holder is stored as the row's tag so that later calls with a recycled row skip
            // the id lookups.
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        DispenSaryListBean dispenSaryListBean = getItem(position);
        holder.txtName.setText(dispenSaryListBean.name);
        holder.txtInfo.setText(dispenSaryListBean.synopsis);
        // Set again on every call so the captured position matches the row shown. clickListener
        // must already be set when the tap happens, since it is called without a null check.
        holder.txtInshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClicked(position);
            }
        });

        return convertView;
    }
    static class ViewHolder {
        @BindView(R.id.img_logo)
        ImageView imgLogo;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_inshop)
        TextView txtInshop;
        @BindView(R.id.txt_info)
        TextView txtInfo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Receives the adapter position of the row whose in-shop view was tapped.
     */
    public interface setOnclick{
        void onClicked(int position);
    }
}
