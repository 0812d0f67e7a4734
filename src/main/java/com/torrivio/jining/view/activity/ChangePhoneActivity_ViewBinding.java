/*
 * Binds ChangePhoneActivity's five text views. Taps on the send-code button, the left title item
 * and the next-step button go to the activity's onClick(View), and those three views are kept here
 * so unbind() can detach their listeners. Each lookup throws IllegalStateException if its id is
 * missing from the root, and unbind() clears everything once and throws on a second call.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View viewSendVerify;

  private View viewTitleLeft;

  private View viewNextStep;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // The root is the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mPhoneNumber'", TextView.class);
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", TextView.class);
    // This one view fills mVerifyCodeBtn and also gets the listener, so the countdown text and the
    // clicks act on the same button.
    view = Utils.findRequiredView(source, R.id.send_verify, "field 'mVerifyCodeBtn' and method 'onClick'");
    target.mVerifyCodeBtn = Utils.castView(view, R.id.send_verify, "field 'mVerifyCodeBtn'", TextView.class);
    viewSendVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mVerifyCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onClick'");
    viewNextStep = view;
    // Debouncing stops a quick double tap on next step from asking the presenter to update the
    // number twice.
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
    ChangePhoneActivity target = this.target;
    // Fails on a second call, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPhoneNumber = null;
    target.mEtPhoneNumber = null;
    target.mVerifyCodeBtn = null;
    target.mVerifyCode = null;

    // Listeners are cleared before the references so the views stop pointing at the activity.
    viewSendVerify.setOnClickListener(null);
    viewSendVerify = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
  }
}
