/*
 * The constructor builds the whole dialog: a DatePicker above a confirm TextView. The setters
 * adjust that picker and can be called before show. The cyclic flag is pushed into every
 * NumberPicker found by walking the picker's view tree, on setCyclic, on show and after each date
 * change. Confirming reads the picker's year, month and day into a cleared Calendar.
 */
package com.torrivio.jining.view.widget.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器
 * A dialog with year/month/day spinners and a confirm button. Confirming closes it and passes the
 * chosen day (at 00:00) to the OnTimeSelectListener.
 */
public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Dialog dialog;
    private final DatePicker datePicker;
    private OnTimeSelectListener timeSelectListener;
    /**
     * Defaults to true, so the wheels wrap unless setCyclic(false) is called.
     */
    private boolean cyclic = true;

    public TimePickerView(Context context, Type type) {
        // The Holo theme gives DatePicker its spinner mode.
        dialog = new Dialog(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        // Child views are created with the dialog's themed context, so they take the Holo styling.
        Context themed = dialog.getContext();
        datePicker = new DatePicker(themed);
        // Hides the calendar grid, leaving only the spinners.
        datePicker.setCalendarViewShown(false);
        Calendar now = Calendar.getInstance();
        // The picker opens on today's date until setTime changes it.
        datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker resets the wheels' wrapping on every change.
                        applyCyclic(view);
                    }
                });

        TextView confirm = new TextView(themed);
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        confirm.setTextColor(Color.parseColor("#FF00A1FE"));
        confirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, themed.getResources().getDisplayMetrics());
        confirm.setPadding(padding, padding, padding, padding);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already dismissed when the listener runs.
                dialog.dismiss();
                if (timeSelectListener != null) {
                    Calendar selected = Calendar.getInstance();
                    // clear() zeroes every field, so the hour, minute, second and millisecond are
                    // 0. A picker showing month index 0, day 5 yields January 5 at 00:00:00.000
                    // local time.
                    selected.clear();
                    // DatePicker months are 0-based, like Calendar's, so no conversion is needed.
                    selected.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    timeSelectListener.onTimeSelect(selected.getTime());
                }
            }
        });

        LinearLayout root = new LinearLayout(themed);
        root.setOrientation(LinearLayout.VERTICAL);
        // The picker keeps its natural width and is centred through the gravity set just below;
        // the confirm button spans the full width.
        root.addView(datePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((LinearLayout.LayoutParams) datePicker.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
        dialog.setContentView(root);
    }

    /** Dates from January 1st of startYear up to end can be picked. */
    public void setRange(int startYear, Date end) {
        Calendar start = Calendar.getInstance();
        start.clear();
        // The lower bound is midnight of January 1 of startYear in the default time zone.
        start.set(startYear, Calendar.JANUARY, 1);
        datePicker.setMinDate(start.getTimeInMillis());
        // The upper bound is end's exact instant, not the end of that day.
        datePicker.setMaxDate(end.getTime());
    }

    /** The date the picker shows first; kept within the range. */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Only the year, month and day are read; the time of day in date is ignored.
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** Whether the wheels wrap around from their last value to their first. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        // Applied at once so wheels that already exist change too.
        applyCyclic(datePicker);
    }

    /** Whether back and touches outside close the picker. */
    public void setCancelable(boolean cancelable) {
        // Both calls take the same flag, so the back key and outside touches are either both
        // allowed or both blocked.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.timeSelectListener = listener;
    }

    public void show() {
        // Applied again before showing, since the picker's wheels may have been rebuilt since the
        // last setting.
        applyCyclic(datePicker);
        dialog.show();
    }

    /**
     * Recursive walk. The children of a NumberPicker are not visited.
     */
    private void applyCyclic(View view) {
        if (view instanceof NumberPicker) {
            ((NumberPicker) view).setWrapSelectorWheel(cyclic);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyCyclic(group.getChildAt(i));
            }
        }
    }
}
