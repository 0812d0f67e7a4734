/*
 * Shows a list of visit times in a RecyclerView grid inside a dialog, passing the caller's click
 * listener and the currently selected time to the adapter. The four-argument constructor must
 * supply the list, listener and selected time before the dialog is shown, because onCreate reads
 * them to build the grid. The column count is chosen once from the data. After the first layout
 * pass, the grid's height is capped at three quarters of the screen.
 */
package com.torrivio.jining.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import appframe.utils.DisplayHelperUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;
import com.torrivio.jining.databean.VisitTimeBean;
import com.torrivio.jining.listener.OnTItemClickListener;
import com.torrivio.jining.view.adapter.VisitTimeAdapter;

import java.util.List;

public class SelectVisitTimeDialog extends Dialog {


    List<VisitTimeBean> visitTimes;
    OnTItemClickListener<VisitTimeBean> itemClickListener;
    String selectedTime;

    @BindView(R.id.time_list)
    RecyclerView mVisitTimeGrid;

    /**
     * Chains to the theme constructor with R.style.DialogStyle, then stores the values that
     * onCreate reads later.
     */
    public SelectVisitTimeDialog(@NonNull Context context, String selectedTime, List<VisitTimeBean> data, OnTItemClickListener<VisitTimeBean> listener) {
        this(context, R.style.DialogStyle);
        visitTimes = data;
        itemClickListener = listener;
        this.selectedTime = selectedTime;
    }

    public SelectVisitTimeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_visit_time);
        ButterKnife.bind(this);

        // Uses four columns by default and one column if any entry's text is longer than six
        // characters, so "09:00" keeps four while "09:00-10:00" forces one. The spacing decoration
        // gets the same count so its gaps match the columns.
        int spanCount = 4;
        if (hasLongVisitTime()) {
            spanCount = 1;
        }
        mVisitTimeGrid.setLayoutManager(new GridLayoutManager(getContext(), spanCount, GridLayoutManager.VERTICAL, false));
        mVisitTimeGrid.addItemDecoration(new GridSpacingItemDecoration(spanCount, 20, false));
        VisitTimeAdapter adapter = new VisitTimeAdapter(selectedTime, visitTimes);
        adapter.setOnItemClickListener(itemClickListener);
        mVisitTimeGrid.setAdapter(adapter);

        mVisitTimeGrid.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removed first so the height check runs only once, after the first layout.
                mVisitTimeGrid.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int screenHeight = DisplayHelperUtils.getScreenHeight();
                int height = mVisitTimeGrid.getHeight();
                System.out.println("screenHeight:" + screenHeight + "----height:" + height);
                // A 1920-pixel screen gives a cap of 1440, and a taller grid is clamped to that
                // height. The cast assumes the grid's parent is a LinearLayout.
                int limitH = screenHeight * 3 / 4;
                if (height > limitH) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mVisitTimeGrid.getLayoutParams();
                    lp.height = limitH;
                    mVisitTimeGrid.setLayoutParams(lp);
                }

            }
        });
    }

    /**
     * Returns false for a null or empty list; null or empty time strings are skipped rather than
     * counted.
     */
    private boolean hasLongVisitTime() {
        if (visitTimes != null) {
            int count = visitTimes.size();
            for (int i = 0; i < count; i++) {
                VisitTimeBean bean = visitTimes.get(i);
                String timeStr = bean.visit_time;
                if (!TextUtils.isEmpty(timeStr)) {
                    if (timeStr.length() > 6) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
