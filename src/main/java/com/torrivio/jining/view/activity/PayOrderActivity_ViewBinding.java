/*
 * Binds PayOrderActivity's ten views (title, timer circle, amount texts, the pay layouts, the
 * radio group and the eCard button) to its fields. It also sends clicks on the back and pay
 * buttons to the activity's onClick. The one-argument constructor looks views up from the window's
 * decor view. unbind nulls every field and detaches both listeners, and it throws if called after
 * the bindings were cleared.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;
import com.torrivio.jining.view.widget.CustomTimingCircle;

public class PayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the check that makes a repeated unbind throw.
   */
  private PayOrderActivity target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View titleLeftView;

  /**
   * Kept only so unbind can detach the pay button's listener.
   */
  private View goPayView;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required view is assigned straight into a package-visible activity field. A missing id
    // or a wrong class fails here, during binding.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // The layout must hold a CustomTimingCircle at this id, because the lookup casts to that
    // class.
    target.mPbPay = Utils.findRequiredViewAsType(source, R.id.pb_pay, "field 'mPbPay'", CustomTimingCircle.class);
    target.mPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mPayTime'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mMoney'", TextView.class);
    target.mPhonePayTimeRl = Utils.findRequiredViewAsType(source, R.id.rl_phone_pay_time, "field 'mPhonePayTimeRl'", RelativeLayout.class);
    target.mPhonePayRl = Utils.findRequiredViewAsType(source, R.id.rl_phone_pay, "field 'mPhonePayRl'", RelativeLayout.class);
    target.mPhonePayLl = Utils.findRequiredViewAsType(source, R.id.ll_phone_pay, "field 'mPhonePayLl'", LinearLayout.class);
    target.mTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTotalMoney'", TextView.class);
    target.mPayGroup = Utils.findRequiredViewAsType(source, R.id.pay_group, "field 'mPayGroup'", RadioGroup.class);
    target.mEcardPayBtn = Utils.findRequiredViewAsType(source, R.id.rb_ecard_pay, "field 'mEcardPayBtn'", RadioButton.class);
    // Both click views forward to target.onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_pay, "method 'onClick'");
    goPayView = view;
    // The debouncing wrapper drops rapid repeated taps on the pay button, so a quick double press
    // does not run onClick twice.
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
    PayOrderActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPbPay = null;
    target.mPayTime = null;
    target.mMoney = null;
    target.mPhonePayTimeRl = null;
    target.mPhonePayRl = null;
    target.mPhonePayLl = null;
    target.mTotalMoney = null;
    target.mPayGroup = null;
    target.mEcardPayBtn = null;

    // Listeners are removed first, because each one holds target through its closure.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    goPayView.setOnClickListener(null);
    goPayView = null;
  }
}
