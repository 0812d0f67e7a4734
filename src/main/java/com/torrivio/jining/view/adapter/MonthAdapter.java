/*
 * Renders year, quarter or month choices for a picker, colouring each entry and enabling or
 * disabling its tap according to the current date in the GMT+08 zone. The caller sets the year
 * being viewed with setSelectYear, the tap listener with setDateSelect and the styled cell with
 * setBackGround. Each of these takes effect the next time getView draws the row. A tap reports the
 * position and the whole item list to the listener. HvListAdapter also uses the static
 * getCurrentYear and getCurrentMonth helpers.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class MonthAdapter extends BaseAdapter {

    private List<String> items = new ArrayList<>();
    private Context context;
    private mClick dateSelectListener;
    /**
     * This is the year being browsed in month and quarter mode. If it is left at 0, it is below
     * the current year, so every month and quarter is drawn enabled.
     */
    int selectedYear;
    private String type;
    private int layoutRes;

    /**
     * This is the position of the cell whose background is styled. The value -1 matches no row, so
     * no cell is styled until setBackGround is called.
     */
    private int selectedPosition = -1;
    private boolean highlighted = false;

    public MonthAdapter(Context context, List<String> list, String type) {
        this.context=context;
        this.items = list;
        this.type=type;
        // type must be "year", "quarter" or "month"; any other value leaves layoutRes at 0 for
        // inflation.
        if (type.equals("year")||type.equals("quarter")) {
            layoutRes = R.layout.item_year;
        } else if (type.equals("month")) {
            layoutRes = R.layout.item_month;
        }
    }

    public void setDateSelect(mClick dateSelect){
        this.dateSelectListener=dateSelect;
    }
    public void setSelectYear(int year){
        this.selectedYear=year;
    }

    /**
     * Only the row at this position is restyled in getView, and highlighted picks the selected
     * look or the plain one.
     */
    public void setBackGround(int position, boolean highlighted) {
        this.selectedPosition = position;
        this.highlighted = highlighted;
    }
    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns the position itself, not the label. Code that needs the text reads it from the list
     * passed to the listener.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, layoutRes, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtMonth.setText(items.get(position));
        // setOnClickListener also makes the view clickable, so the setClickable calls below must
        // come after it to keep later entries disabled.
        holder.txtMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dateSelectListener must be set before any tap, or this call throws
                // NullPointerException.
                dateSelectListener.onMonthYearSelect(position,items);
            }
        });
        if(type.equals("year")){
            if(Integer.parseInt(items.get(position))>getCurrentYear()){
                holder.txtMonth.setTextColor(context.getResources().getColor(R.color.tx_color_999999));
                holder.txtMonth.setClickable(false);
            }else {
                holder.txtMonth.setTextColor(context.getResources().getColor(R.color.tx_color_333333));
                holder.txtMonth.setClickable(true);
            }
        }else if(type.equals("month")){
            if(selectedYear<getCurrentYear()){
                holder.txtMonth.setTextColor(context.getResources().getColor(R.color.tx_color_333333));
                holder.txtMonth.setClickable(true);
            }else if(selectedYear==getCurrentYear()&&position+1<=getCurrentMonth()){
                holder.txtMonth.setTextColor(context.getResources().getColor(R.color.tx_color_333333));
                holder.txtMonth.setClickable(true);
            }else {
                holder.txtMonth.setTextColor(context.getResources().getColor(R.color.tx_color_999999));
                holder.txtMonth.setClickable(false);
            }
        }else if(type.equals("quarter")){
            int currentCount=0;
            String season=items.get(position);
            switch (season){
                case "第一季度":currentCount=1;
                    break;
                case "第二季度":currentCount=2;
                    break;
                case "第三季度":currentCount=3;
                    break;
                case "第四季度":currentCount=4;
                    break;
            }
            if(selectedYear<getCurrentYear()){
                holder.txtMonth.setTextColor(context.getResources().getColor(R.color.tx_color_333333));
                holder.txtMonth.setClickable(true);
            }else if(selectedYear==getCurrentYear()&&(currentCount-1)*3<getCurrentMonth()){
                holder.txtMonth.setTextColor(context.getResources().getColor(R.color.tx_color_333333));
                holder.txtMonth.setClickable(true);
            }else {
                holder.txtMonth.setTextColor(context.getResources().getColor(R.color.tx_color_999999));
                holder.txtMonth.setClickable(false);
            }
        }
        if (selectedPosition == position) {
            if (highlighted) {
                if(type.equals("year")||type.equals("quarter")){
                    holder.imgConer.setVisibility(View.VISIBLE);
                    holder.rlYear.setBackgroundResource(R.drawable.selector_send_verify);
                }else if(type.equals("month")) {
                    holder.txtMonth.setBackgroundResource(R.drawable.shape_circle_blue);
                }
            } else {
                if(type.equals("year")||type.equals("quarter")){
                    holder.imgConer.setVisibility(View.GONE);
                    holder.rlYear.setBackgroundResource(R.drawable.selector_grey_verify);
                }else if(type.equals("month")) {
                    holder.txtMonth.setBackground(null);
                }
            }
        }
        return convertView;
    }

    /**
     * Formats the present instant as a four-digit year in GMT+08, so near midnight it can differ
     * from the year in the device's own zone. Each call creates a new formatter.
     */
    public static int getCurrentYear() {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return Integer.parseInt(formatter.format(date));
    }

    public static int getCurrentMonth() {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("MM");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        // The "MM" pattern yields "01" to "12", which parses to 1 to 12.
        return Integer.parseInt(formatter.format(date));
    }

    public interface mClick{
        void onMonthYearSelect(int position,List<String> items);
    }

    static class ViewHolder {
        @BindView(R.id.txt_month)
        TextView txtMonth;
        @BindView(R.id.img_coner)
        ImageView imgConer;
        @BindView(R.id.rl_year)
        RelativeLayout rlYear;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
