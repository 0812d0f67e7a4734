/*
 * Looks up the views of a DataBankStatisticsActivity by resource id, stores them in the activity's
 * fields and sends clicks on three of them to the activity's onClick. unbind later reverses every
 * step. Both constructors end in the two-argument one, which does all lookups at once and throws
 * if any required view is missing. The three clicked views are also kept here, so that unbind can
 * remove their listeners. A binding can be cleared only once.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.torrivio.jining.R;
import com.torrivio.jining.view.widget.CHScrollView;
import com.torrivio.jining.view.widget.HorizontalListView;

public class DataBankStatisticsActivity_ViewBinding implements Unbinder {
  private DataBankStatisticsActivity target;

  /**
   * Kept only so unbind can detach its listener; tv_title_left is not stored in any activity
   * field.
   */
  private View viewTitleLeft;

  private View viewTxtTotal;

  private View viewTxtData;

  @UiThread
  public DataBankStatisticsActivity_ViewBinding(DataBankStatisticsActivity target) {
    // The window's decor view is the search root, so any view in the activity's layout can be
    // found; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataBankStatisticsActivity_ViewBinding(final DataBankStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view is not of the
    // given class; txtThisMonth, for example, is bound as an ImageView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.txtThisMonth = Utils.findRequiredViewAsType(source, R.id.txt_this_month, "field 'txtThisMonth'", ImageView.class);
    target.txtYear = Utils.findRequiredViewAsType(source, R.id.txt_year, "field 'txtYear'", TextView.class);
    target.txtTotalHos = Utils.findRequiredViewAsType(source, R.id.txt_total_hos, "field 'txtTotalHos'", TextView.class);
    target.txtFirst = Utils.findRequiredViewAsType(source, R.id.txt_first, "field 'txtFirst'", TextView.class);
    target.txtSecond = Utils.findRequiredViewAsType(source, R.id.txt_second, "field 'txtSecond'", TextView.class);
    target.txtThird = Utils.findRequiredViewAsType(source, R.id.txt_third, "field 'txtThird'", TextView.class);
    target.txtFourth = Utils.findRequiredViewAsType(source, R.id.txt_fourth, "field 'txtFourth'", TextView.class);
    // Lookup and cast are split so one view can both fill txtTotal and receive the listener below;
    // the same pattern repeats for txtData.
    view = Utils.findRequiredView(source, R.id.txt_total, "field 'txtTotal' and method 'onClick'");
    target.txtTotal = Utils.castView(view, R.id.txt_total, "field 'txtTotal'", TextView.class);
    viewTxtTotal = view;
    // The debouncing listener drops quick repeat taps. All three listeners call the same
    // target.onClick, which must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_data, "field 'txtData' and method 'onClick'");
    target.txtData = Utils.castView(view, R.id.txt_data, "field 'txtData'", TextView.class);
    viewTxtData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'lList'", LinearLayout.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chartArea, "field 'mChart'", BarChart.class);
    target.mHorizontalListView = Utils.findRequiredViewAsType(source, R.id.hv_list, "field 'mHorizontalListView'", HorizontalListView.class);
    target.measureListView = Utils.findRequiredViewAsType(source, R.id.lv_select_data, "field 'measureListView'", ListView.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    target.llLine = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'llLine'", LinearLayout.class);
    target.headerScroll = Utils.findRequiredViewAsType(source, R.id.item_scroll_title, "field 'headerScroll'", CHScrollView.class);
    // This view only gets a click listener; no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataBankStatisticsActivity target = this.target;
    // Clearing target before anything else means a second unbind call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so it no longer reaches
    // views from a released layout.
    target.mTitle = null;
    target.txtThisMonth = null;
    target.txtYear = null;
    target.txtTotalHos = null;
    target.txtFirst = null;
    target.txtSecond = null;
    target.txtThird = null;
    target.txtFourth = null;
    target.txtTotal = null;
    target.txtData = null;
    target.lList = null;
    target.mChart = null;
    target.mHorizontalListView = null;
    target.measureListView = null;
    target.vpPager = null;
    target.llLine = null;
    target.headerScroll = null;

    // Each listener holds the activity, so it is removed from its view before the view reference
    // is dropped.
    viewTxtTotal.setOnClickListener(null);
    viewTxtTotal = null;
    viewTxtData.setOnClickListener(null);
    viewTxtData = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
