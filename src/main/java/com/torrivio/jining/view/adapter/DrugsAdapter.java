/*
 * Shows pharmacy drug orders, one row per PharmacyDrugListBean, with pharmacy name, time, total
 * and delivery status, and reports taps to the setOnclick listener given at construction.
 * createView reuses the ViewHolder from the row's tag and resets the two buttons to the layout
 * defaults captured at inflation. It then adjusts the buttons by delivery status. Each bind
 * installs new click handlers that capture the current bean and position, so a recycled row never
 * reports an earlier order.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;
import com.torrivio.jining.base.MyBaseAdapter;
import com.torrivio.jining.databean.PharmacyDrugListBean;

import java.util.List;

public class DrugsAdapter extends MyBaseAdapter<PharmacyDrugListBean>{
    private Context context;

    setOnclick listener;

    /**
     * onConfirmClicked handles the confirm button. onRefundOrReturnClicked handles the second button,
     * btn_reuse. onItemClick receives the row position.
     */
    public interface setOnclick{
        void onConfirmClicked(PharmacyDrugListBean selectData);
        void onRefundOrReturnClicked(PharmacyDrugListBean data);
        void onItemClick(int pos);//条目点击
    }

    public DrugsAdapter(Context context, List<PharmacyDrugListBean> data, setOnclick listener){
        super(data);
        this.context = context;
        this.listener = listener;

    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView==null){
            convertView = View.inflate(context, R.layout.item_drugs, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        final PharmacyDrugListBean item = getItem(position);
        holder.txtName.setText(item.pharmacy_name);
        holder.txt_time.setText(item.create_time);
        holder.txt_money.setText(item.total_expense);
        holder.txt_status.setText(item.delivery_status);

        // Resetting to the inflation-time defaults first keeps a reused row from carrying over the
        // refund label or visible confirm button of an earlier order; any status other than the
        // three below keeps these defaults.
        holder.btn_confirm.setVisibility(holder.confirmVisibility);
        holder.btn_reuse.setText(holder.reuseText);
        // Three statuses are handled. Not shipped hides the confirm button and keeps the default
        // label. Shipped shows the button and relabels the second button as a refund request.
        // Received hides it and relabels the second button as a return request.
        if (item.delivery_status.equals("未发货")){
            holder.btn_confirm.setVisibility(View.GONE);
        }
        if (item.delivery_status.equals("已发货")){
            holder.btn_confirm.setVisibility(View.VISIBLE);
            holder.btn_reuse.setText("申请退款");
        }
        if (item.delivery_status.equals("已收货")){
            holder.btn_confirm.setVisibility(View.GONE);
            holder.btn_reuse.setText("申请退货");
        }

        holder.btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirmClicked(item);
            }
        });

        holder.btn_reuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRefundOrReturnClicked(item);
            }
        });

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_time)
        TextView txt_time;
        @BindView(R.id.rl_more)
        RelativeLayout rl_more;
        @BindView(R.id.txt_money)
        TextView txt_money;
        @BindView(R.id.txt_status)
        TextView txt_status;
        @BindView(R.id.btn_confirm)
        Button btn_confirm;
        @BindView(R.id.btn_reuse)
        Button btn_reuse;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;

        CharSequence reuseText;
        int confirmVisibility;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Captured before any bind changes them, so these hold the item_drugs layout's own
            // values, which every bind restores.
            reuseText = btn_reuse.getText();
            confirmVisibility = btn_confirm.getVisibility();
        }
    }

}
