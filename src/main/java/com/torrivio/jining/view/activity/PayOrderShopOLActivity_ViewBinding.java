/*
 * Binds the payment screen's views and clicks for ButterKnife. The constructor looks up each
 * annotated view by id in the source view, stores it in the activity's field, and makes both the
 * title-left view and the pay button forward clicks to the activity's onClick. unbind reverses
 * this: it clears the fields, removes the two listeners and drops the activity reference, so it
 * may run only once.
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

public class PayOrderShopOLActivity_ViewBinding implements Unbinder {
  private PayOrderShopOLActivity target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View viewTitleLeft;

  private View viewGoPay;

  @UiThread
  public PayOrderShopOLActivity_ViewBinding(PayOrderShopOLActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderShopOLActivity_ViewBinding(final PayOrderShopOLActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has another type, so
    // a layout change fails here rather than later in the activity.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mPbPay = Utils.findRequiredViewAsType(source, R.id.pb_pay, "field 'mPbPay'", CustomTimingCircle.class);
    target.mPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mPayTime'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mMoney'", TextView.class);
    target.mPhonePayTimeRl = Utils.findRequiredViewAsType(source, R.id.rl_phone_pay_time, "field 'mPhonePayTimeRl'", RelativeLayout.class);
    target.mPhonePayRl = Utils.findRequiredViewAsType(source, R.id.rl_phone_pay, "field 'mPhonePayRl'", RelativeLayout.class);
    target.mPhonePayLl = Utils.findRequiredViewAsType(source, R.id.ll_phone_pay, "field 'mPhonePayLl'", LinearLayout.class);
    target.mTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTotalMoney'", TextView.class);
    target.mPayGroup = Utils.findRequiredViewAsType(source, R.id.pay_group, "field 'mPayGroup'", RadioGroup.class);
    target.mEcardPayBtn = Utils.findRequiredViewAsType(source, R.id.rb_ecard_pay, "field 'mEcardPayBtn'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    viewTitleLeft = view;
    // The debouncing listener drops clicks that follow too quickly, so a double tap cannot start
    // two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_pay, "method 'onClick'");
    viewGoPay = view;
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
    PayOrderShopOLActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind hits the check above and throws.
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

    // Listener removal needs the stored views because the activity fields were just nulled.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewGoPay.setOnClickListener(null);
    viewGoPay = null;
  }
}
