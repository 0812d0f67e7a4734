/*
 * Connects DateSelectActivity to its layout through ButterKnife. The constructor looks up each
 * view by id under a root view, stores typed references in the activity's fields and attaches
 * click listeners, and unbind reverses all of that. Eight views send their clicks to the single
 * target.onClick(View): the day, month, quarter and year tabs, the title-left text, the submit
 * button and the left and right arrows. The activity therefore tells them apart by view id. The
 * binding must be built after the content view is set, and unbind may run only once.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;
import com.torrivio.jining.view.widget.datepicker.MonthDateView;

public class DateSelectActivity_ViewBinding implements Unbinder {

  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private DateSelectActivity            target;
  /**
   * These views are kept only so unbind can remove their click listeners. The last four have no
   * matching field in the activity.
   */
  private View                          dayView;
  private View                          monthView;
  private View                          quarterView;
  private View                          yearView;
  private View                          titleLeftView;
  private View                          submitView;
  private View                          leftView;
  private View                          rightView;

  @UiThread
  public DateSelectActivity_ViewBinding(DateSelectActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // inflated content. An id that cannot be found makes the lookup throw instead of leaving a
    // field null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateSelectActivity_ViewBinding(final DateSelectActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is required, so it fails with the quoted field and method names in its message if
    // txt_day is absent. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.txt_day, "field 'txtDay' and method 'onClick'");
    target.txtDay = Utils.castView(view, R.id.txt_day, "field 'txtDay'", TextView.class);
    dayView = view;
    // The debouncing listener ignores further clicks after one click until the main thread
    // re-enables it, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_month, "field 'txtMonth' and method 'onClick'");
    target.txtMonth = Utils.castView(view, R.id.txt_month, "field 'txtMonth'", TextView.class);
    monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_quarter, "field 'txtQuarter' and method 'onClick'");
    target.txtQuarter = Utils.castView(view, R.id.txt_quarter, "field 'txtQuarter'", TextView.class);
    quarterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_year, "field 'txtYear' and method 'onClick'");
    target.txtYear = Utils.castView(view, R.id.txt_year, "field 'txtYear'", TextView.class);
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The include containers are bound as plain View. The grids, the texts and MonthDateView are
    // looked up and cast in one step.
    target.includeDay = Utils.findRequiredView(source, R.id.include_day, "field 'includeDay'");
    target.includeMonth = Utils.findRequiredView(source, R.id.include_month, "field 'includeMonth'");
    target.gvMonth = Utils.findRequiredViewAsType(source, R.id.gv_month, "field 'gvMonth'", GridView.class);
    target.includeQuarter = Utils.findRequiredView(source, R.id.include_quarter, "field 'includeQuarter'");
    target.includeYear = Utils.findRequiredView(source, R.id.include_year, "field 'includeYear'");
    target.gvQuarter = Utils.findRequiredViewAsType(source, R.id.gv_quarter, "field 'gvQuarter'", GridView.class);
    target.gvYear = Utils.findRequiredViewAsType(source, R.id.gv_year, "field 'gvYear'", GridView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.monthDateView = Utils.findRequiredViewAsType(source, R.id.monthDateView, "field 'monthDateView'", MonthDateView.class);
    target.select_year = Utils.findRequiredViewAsType(source, R.id.select_year, "field 'select_year'", TextView.class);
    target.select_year2 = Utils.findRequiredViewAsType(source, R.id.select_year2, "field 'select_year2'", TextView.class);
    // From here on the views are click targets only. No activity field receives them, so their
    // references live only in this binding.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    rightView = view;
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
    DateSelectActivity target = this.target;
    // target is cleared before the fields are nulled, so any repeated unbind hits this exception
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDay = null;
    target.txtMonth = null;
    target.txtQuarter = null;
    target.txtYear = null;
    target.includeDay = null;
    target.includeMonth = null;
    target.gvMonth = null;
    target.includeQuarter = null;
    target.includeYear = null;
    target.gvQuarter = null;
    target.gvYear = null;
    target.dateText = null;
    target.monthDateView = null;
    target.select_year = null;
    target.select_year2 = null;

    // Detaching the listeners drops the anonymous listeners' hold on the activity, so these views
    // no longer keep it reachable.
    dayView.setOnClickListener(null);
    dayView = null;
    monthView.setOnClickListener(null);
    monthView = null;
    quarterView.setOnClickListener(null);
    quarterView = null;
    yearView.setOnClickListener(null);
    yearView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
