/*
 * Renders a list of date labels (years, months, days or quarters) as single TextView rows and
 * colours each row by comparing it with the current date. The mode comes from dateType. The period
 * being shown comes from the start of date, read as a four-digit year followed, for days, by a
 * two-digit month. Past and current entries get white text and later ones grey. A tap on any row's
 * text reports to the supplied listener without saying which row it was, and the current year and
 * month come from the static helpers of MonthAdapter.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.jining.R;
import com.torrivio.jining.view.widget.datepicker.MonthDateView;

import java.util.List;

public class HvListAdapter extends BaseAdapter {

    private List<String> items;
    private Context context;
    private mOnitemClickable clickListener;
    /**
     * dateType must be "YEAR", "MONTH", "DAY" or "SEASON" for any colour to be set. date needs at
     * least four characters in MONTH and SEASON mode and six in DAY mode, or substring throws.
     */
    String dateType, date;
    public HvListAdapter(Context context,List<String> items,String dateType,String date,mOnitemClickable clickListener){
        this.context=context;
        this.items=items;
        this.dateType=dateType;
        this.date=date;
        this.clickListener=clickListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DateItemHolder holder;
        // The holder is stored as the view's tag, so a recycled row skips both inflation and the
        // id lookup.
        if (convertView == null) {
            holder = new DateItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_date, parent, false);
            holder.textView = convertView.findViewById(R.id.txt_date);
            convertView.setTag(holder);
        }else {
            holder= (DateItemHolder) convertView.getTag();
        }
        if (dateType.equals("YEAR")){
            // Each item must parse as an integer year, or a non-numeric label throws
            // NumberFormatException. Only years after the current one turn grey.
            if(Integer.parseInt(items.get(position))>MonthAdapter.getCurrentYear()){
                holder.textView.setTextColor(context.getResources().getColor(R.color.tx_color_CACACF));
            }else {
                holder.textView.setTextColor(context.getResources().getColor(R.color.white));
            }
        }else if(dateType.equals("MONTH")){
            // Rows count as months 1 to 12 by position. Example: with the current year shown and
            // the current month 5, positions 0 to 4 are white, and position 5 (month 6) is grey
            // and set not clickable.
            if(Integer.parseInt(date.substring(0,4))<MonthAdapter.getCurrentYear()||((Integer.parseInt(date.substring(0,4))==MonthAdapter.getCurrentYear())&&position+1<=MonthAdapter.getCurrentMonth())){
                holder.textView.setTextColor(context.getResources().getColor(R.color.white));
            }else {
                holder.textView.setTextColor(context.getResources().getColor(R.color.tx_color_CACACF));
                holder.textView.setClickable(false);
            }
        }else if(dateType.equals("DAY")){
            // Earlier years and earlier months of the current year are fully white. In the current month, only days
            // up to today are white, again counting position + 1 as the day.
            if(Integer.parseInt(date.substring(0,4))<MonthAdapter.getCurrentYear()||((Integer.parseInt(date.substring(0,4))==MonthAdapter.getCurrentYear())&&Integer.parseInt(date.substring(4,6))<MonthAdapter.getCurrentMonth())){
                holder.textView.setTextColor(context.getResources().getColor(R.color.white));
            }else if((Integer.parseInt(date.substring(0,4))==MonthAdapter.getCurrentYear())&&(Integer.parseInt(date.substring(4,6)))==MonthAdapter.getCurrentMonth()&&position+1<=MonthDateView.getCurrentDay()){
                holder.textView.setTextColor(context.getResources().getColor(R.color.white));
            }else {
                holder.textView.setTextColor(context.getResources().getColor(R.color.tx_color_CACACF));
            }
        }else if(dateType.equals("SEASON")){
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
            // Example: the third quarter gives (3 - 1) * 3 = 6, so it turns white once the current
            // month is 7 or later. An unmatched label keeps 0 and gives -3.
            if(Integer.parseInt(date.substring(0,4))<MonthAdapter.getCurrentYear()||((Integer.parseInt(date.substring(0,4))==MonthAdapter.getCurrentYear())&&(currentCount-1)*3<MonthAdapter.getCurrentMonth())){
                holder.textView.setTextColor(context.getResources().getColor(R.color.white));
            }else {
                holder.textView.setTextColor(context.getResources().getColor(R.color.tx_color_CACACF));
            }
        }
        // The text is set after the colour branches for every mode, including a dateType that
        // matched no branch.
        holder.textView.setText(items.get(position));
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback has no arguments, so the listener cannot learn the tapped row or
                // its text from this call.
                clickListener.onItemClickable();
            }
        });
        return convertView;
    }

    /**
     * Caches the row's TextView so findViewById runs only once per inflated view.
     */
    class DateItemHolder{
        TextView textView;
    }

    public interface mOnitemClickable{
        void onItemClickable();
    }
}
