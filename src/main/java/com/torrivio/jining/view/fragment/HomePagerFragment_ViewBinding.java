/*
 * Connects the home fragment's fields to views in its inflated layout, sends taps on five views to
 * the fragment's onClick, and undoes all of it in unbind. The constructor needs the layout to
 * exist already. Each lookup is required, so a missing id or a wrong view type fails with a
 * message naming the field or method. Views that got listeners are also stored in this object's
 * own fields, because unbind needs them to detach those listeners. unbind may run only once per
 * binding.
 */
package com.torrivio.jining.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class HomePagerFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and also used as the already-unbound flag: null here means the bindings are
   * gone.
   */
  private HomePagerFragment target;

  /**
   * Kept only so unbind can detach its click listener; the four view fields below serve the same
   * purpose.
   */
  private View chooseHospitalView;

  private View appointmentView;

  private View inquireReportView;

  private View outpatientPayView;

  private View hospitalizationPayView;

  @UiThread
  public HomePagerFragment_ViewBinding(final HomePagerFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup searches the source view by id and casts the result to the requested class; the
    // quoted text only labels the error raised when the id is absent.
    target.mNews = Utils.findRequiredViewAsType(source, R.id.vp_news, "field 'mNews'", ViewPager.class);
    target.mHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'mHospitalName'", TextView.class);
    target.mHospitalLevel = Utils.findRequiredViewAsType(source, R.id.hospital_level, "field 'mHospitalLevel'", TextView.class);
    target.mSelectHospitalHint = Utils.findRequiredViewAsType(source, R.id.select_hospital_hint, "field 'mSelectHospitalHint'", TextView.class);
    target.mSelectedHospitalName = Utils.findRequiredViewAsType(source, R.id.hospital_name, "field 'mSelectedHospitalName'", TextView.class);
    target.mSelectHospitalArrow = Utils.findRequiredViewAsType(source, R.id.select_hospital_arrow, "field 'mSelectHospitalArrow'", ImageView.class);
    target.mChangeHospitalHint = Utils.findRequiredViewAsType(source, R.id.change_hospital_hint, "field 'mChangeHospitalHint'", TextView.class);
    target.mCommonFunctionPager = Utils.findRequiredViewAsType(source, R.id.common_function_pager, "field 'mCommonFunctionPager'", ViewPager.class);
    target.mCommonFuncDot1 = Utils.findRequiredViewAsType(source, R.id.func_carousel_1, "field 'mCommonFuncDot1'", ImageView.class);
    target.mCommonFuncDot2 = Utils.findRequiredViewAsType(source, R.id.func_carousel_2, "field 'mCommonFuncDot2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.choose_hospital, "method 'onClick'");
    chooseHospitalView = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread's
    // next turn, so a double tap does not run onClick twice; otherwise it passes the tapped view
    // itself to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment, "method 'onClick'");
    appointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.inquire_report, "method 'onClick'");
    inquireReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.outpatient_pay, "method 'onClick'");
    outpatientPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.hospitalization_pay, "method 'onClick'");
    hospitalizationPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The list is built in id order, so index 0 is iv_carousel_1 and index 4 is iv_carousel_5.
    target.mPagerDots = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_carousel_1, "field 'mPagerDots'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_carousel_2, "field 'mPagerDots'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_carousel_3, "field 'mPagerDots'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_carousel_4, "field 'mPagerDots'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_carousel_5, "field 'mPagerDots'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears the target before any cleanup, so a second unbind call finds null and
    // throws instead of repeating the work.
    HomePagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be released while the fragment
    // object stays alive.
    target.mNews = null;
    target.mHospitalName = null;
    target.mHospitalLevel = null;
    target.mSelectHospitalHint = null;
    target.mSelectedHospitalName = null;
    target.mSelectHospitalArrow = null;
    target.mChangeHospitalHint = null;
    target.mCommonFunctionPager = null;
    target.mCommonFuncDot1 = null;
    target.mCommonFuncDot2 = null;
    target.mPagerDots = null;

    // Each listener is an inner class that holds the fragment, so removing it breaks the reference
    // from the view back to the fragment.
    chooseHospitalView.setOnClickListener(null);
    chooseHospitalView = null;
    appointmentView.setOnClickListener(null);
    appointmentView = null;
    inquireReportView.setOnClickListener(null);
    inquireReportView = null;
    outpatientPayView.setOnClickListener(null);
    outpatientPayView = null;
    hospitalizationPayView.setOnClickListener(null);
    hospitalizationPayView = null;
  }
}
