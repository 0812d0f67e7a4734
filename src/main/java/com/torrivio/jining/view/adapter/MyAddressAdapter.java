/*
 * Feeds a ListView-style list of saved addresses, recycling each row through a ViewHolder kept in
 * the row's tag. getView fills name, phone and a joined address string, and picks a checked or
 * unchecked icon from is_default. Taps on the default area, edit and delete are forwarded to the
 * mClick callback. setInterface must be called before any row is tapped, because the click
 * handlers call the listener directly.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;
import com.torrivio.jining.databean.PharmacyMyAddress;

import java.util.ArrayList;
import java.util.List;

/**(我的地址适配器)
 */
public class MyAddressAdapter extends BaseAdapter{
    private Context context;
    private mClick listener;
    /**
     * Replaced by the constructor argument, so the adapter shares the caller's list rather than a
     * copy; changes to that list appear once the list view refreshes.
     */
    private List<PharmacyMyAddress> addresses =new ArrayList<>();

    public MyAddressAdapter(Context context, List<PharmacyMyAddress> addresses){
        this.context=context;
        this.addresses=addresses;
    }

    public  void setInterface(mClick listener){
        this.listener=listener;
    }
    /**
     * onIsDefault gets the tapped address object, while onEdit and onDelete get only the row
     * position and must look the item up themselves.
     */
    public interface mClick {
        void onIsDefault(PharmacyMyAddress address);
        void onEdit(int position);
        void onDelete(int position);
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position boxed as an Integer, not the address at that position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
boolean defaultPosition;
    public void setDefaultPosition(boolean defaultPosition){
        this.defaultPosition=defaultPosition;
    }
    @Override
    public View getView( final int i, View view, ViewGroup viewGroup) {
     final   ViewHolder holder ;
        // A null view means no recycled row is available, so a new row is inflated and its holder
        // stored as the tag for later reuse.
        if (view==null){
            view=View.inflate(context, R.layout.item_myaddress,null);
            holder=new  ViewHolder(view);
            view.setTag(holder);
        }else{
            holder= (ViewHolder) view.getTag();
        }

    // Final so the click listeners below can capture it; the listeners are set again on every
    // bind, so a recycled row never reports the address it showed before.
    final    PharmacyMyAddress address =addresses.get(i);
        holder.txtName.setText(address.name);
        holder.txtPhone.setText(address.phone);
        // Parts are joined with no separator, so province "A", city "B", district "C", street "D"
        // and addr "E" display as "ABCDE".
        holder.txtAddress.setText(address.province+
                address.city+address.district+address.street+address.addr);
        Log.i("is_default",address.province+"----"+address.is_default);
           // Both branches set a drawable, which resets a recycled row that showed the other
           // state.
           if(address.is_default){
            holder.imgStatus.setBackgroundResource(R.drawable.icon_check_s);
        }else {
            holder.imgStatus.setBackgroundResource(R.drawable.icon_check_n);
        }
        holder.ll_defalut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.onIsDefault(address);
            }
        });
        holder.txtEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onEdit(i);

            }
        });
        holder.txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDelete(i);
            }
        });
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.txt_name)
        TextView txtName;

        @BindView(R.id.txt_phone)
        TextView txtPhone;

        @BindView(R.id.txt_address)
        TextView txtAddress;

        @BindView(R.id.ll_defalut)
        LinearLayout ll_defalut;

        @BindView(R.id.txt_edit)
        TextView txtEdit;

        @BindView(R.id.txt_delete)
        TextView txtDelete;

        @BindView(R.id.img_status)
        ImageView imgStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
