/*
 * Shows three summary pages in a ViewPager, each with a title and a total taken from the matching
 * entry of values, formatted to two decimals and followed by a unit. Tapping a page opens a bottom
 * popup from PopWindowGenerator. Picking an entry there reports its index to the setCruent
 * listener and dismisses the popup.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torrivio.jining.R;
import com.torrivio.jining.view.widget.PopWindowGenerator;

public class MyAdChartPagerAdapter extends PagerAdapter {

    private Context context;
    String[] titles = {"预约挂号量","交易笔数","交易金额"};
    String[] units = {"人","笔","元"};
    /**
     * Must hold at least as many entries as titles, because instantiateItem indexes it by page
     * position.
     */
    double[] values;
    /**
     * Holds the popup from the latest tap, and the choice handler dismisses whatever this field
     * holds when it runs.
     */
    PopupWindow popupWindow;
    TextView nameText;
    TextView totalText;
    setCruent listener;
    public MyAdChartPagerAdapter(Context context,double[] values){
        this.context=context;
        this.values=values;
    }

    public void setCruent(setCruent listener){
        this.listener=listener;
    }
    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Returns no state, so the empty restoreState has nothing to read and pages are rebuilt from
     * values.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }

    @Override
    public void finishUpdate(View container) {
    }

    /**
     * Removes the view that instantiateItem added, matching the identity check in
     * isViewFromObject.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);

    }

    @Override
    public Object instantiateItem(View container, final int position) {
        View view = View.inflate(context, R.layout.item_data_info_hos, null);
        nameText = view.findViewById(R.id.txt_name);
        totalText = view.findViewById(R.id.txt_total_hos);
        // Example: a values[1] of 12.5 at position 1 gives the total text "总计：12.50" followed by
        // units[1].
        totalText.setText("总计："+formatDouble(values[position])+units[position]);
        nameText.setText(titles[position]);
        Log.i("textView",titles[position]+position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A popup choice reports index 0 to 2 in titles order. The
                // listener must be set before a choice is made.
                popupWindow=PopWindowGenerator.createSelectHosDataPop(context, titles[position], new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("textView",titles[position]);
                        switch (v.getId()){
                            case R.id.subscription_register :listener.onCruentItem(0);
                                break;
                            case R.id.outpatient_inhospital:
                                listener.onCruentItem(1);
                                break;
                            case R.id.outpatient_amount: listener.onCruentItem(2);
                                break;
                        }
                        popupWindow.dismiss();
                    }
                });
                popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            }
        });
        ((ViewPager) container).addView(view);
        return view;
    }

    /**
     * Uses the default locale, so the decimal separator can vary; for example, 3.14159 becomes
     * "3.14".
     */
    public static String formatDouble(double value) {
        return String.format("%.2f",value);
    }
    public interface setCruent{
        void onCruentItem(int position);
    }
}
