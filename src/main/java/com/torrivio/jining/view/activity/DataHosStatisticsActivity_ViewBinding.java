/*
 * Binds the statistics screen's views to the activity's fields and routes clicks on three of them
 * to the activity's single onClick handler. The constructor looks up each view by id under a root
 * view, checks it against the field's declared type and assigns it. The three clickable views are
 * also kept in this object so that unbind can detach their listeners. unbind nulls every field the
 * constructor assigned and can succeed only once; a second call throws.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.torrivio.jining.R;
import com.torrivio.jining.view.widget.HorizontalListView;

public class DataHosStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Target of the bindings; set to null by unbind, which is how a repeated unbind is detected.
   */
  private DataHosStatisticsActivity activity;
  /**
   * The next three views are kept only so unbind can remove their click listeners; the title-left
   * view has no field on the activity.
   */
  private View txtTotalView;
  private View txtDataView;
  private View titleLeftView;

  @UiThread
  public DataHosStatisticsActivity_ViewBinding(DataHosStatisticsActivity activity) {
    // Searches from the window's decor view, so any id in the activity's whole view tree can be
    // found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DataHosStatisticsActivity_ViewBinding(final DataHosStatisticsActivity activity,
      View source) {
    this.activity = activity;

    // The lookup throws with this description if the id is absent or the view is not of the given
    // type, so a layout missing any of these ids fails here, at bind time.
    activity.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    activity.txtYear = Utils.findRequiredViewAsType(source, R.id.txt_year, "field 'txtYear'", TextView.class);
    activity.txtThisMonth = Utils.findRequiredViewAsType(source, R.id.txt_this_month, "field 'txtThisMonth'", ImageView.class);
    activity.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    activity.subscription_count = Utils.findRequiredViewAsType(source, R.id.subscription_count, "field 'subscription_count'", TextView.class);
    activity.register_count = Utils.findRequiredViewAsType(source, R.id.register_count, "field 'register_count'", TextView.class);
    activity.outpatient_count = Utils.findRequiredViewAsType(source, R.id.outpatient_count, "field 'outpatient_count'", TextView.class);
    activity.inhospital_count = Utils.findRequiredViewAsType(source, R.id.inhospital_count, "field 'inhospital_count'", TextView.class);
    activity.outpatient_amount = Utils.findRequiredViewAsType(source, R.id.outpatient_amount, "field 'outpatient_amount'", TextView.class);
    activity.inhospital_amount = Utils.findRequiredViewAsType(source, R.id.inhospital_amount, "field 'inhospital_amount'", TextView.class);
    activity.mHorizontalListView = Utils.findRequiredViewAsType(source, R.id.hv_list, "field 'mHorizontalListView'", HorizontalListView.class);
    View view;
    // The view is found and cast in two steps because the same object is both stored in the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.txt_total, "field 'txtTotal' and method 'onClick'");
    activity.txtTotal = Utils.castView(view, R.id.txt_total, "field 'txtTotal'", TextView.class);
    txtTotalView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
    // passing one on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_data, "field 'txtData' and method 'onClick'");
    activity.txtData = Utils.castView(view, R.id.txt_data, "field 'txtData'", TextView.class);
    txtDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    activity.lList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'lList'", LinearLayout.class);
    activity.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    activity.llLine = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'llLine'", LinearLayout.class);
    activity.chartArea = Utils.findRequiredViewAsType(source, R.id.mchartarea, "field 'chartArea'", BarChart.class);
    // Only the click method is bound here; the view is not exposed as a field.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataHosStatisticsActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the guard above even if a step
    // below throws.
    this.activity = null;

    activity.mTitle = null;
    activity.txtYear = null;
    activity.txtThisMonth = null;
    activity.txt_name = null;
    activity.subscription_count = null;
    activity.register_count = null;
    activity.outpatient_count = null;
    activity.inhospital_count = null;
    activity.outpatient_amount = null;
    activity.inhospital_amount = null;
    activity.mHorizontalListView = null;
    activity.txtTotal = null;
    activity.txtData = null;
    activity.lList = null;
    activity.vpPager = null;
    activity.llLine = null;
    activity.chartArea = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reach it.
    txtTotalView.setOnClickListener(null);
    txtTotalView = null;
    txtDataView.setOnClickListener(null);
    txtDataView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
