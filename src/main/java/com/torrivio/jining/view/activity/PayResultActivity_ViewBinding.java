/*
 * Binds the views of a PayResultActivity to its fields and sends clicks on three views to its
 * onClick, then undoes both in unbind. The constructor looks up each required view by id under a
 * root view, casting it where the field has a narrower type. It keeps each clickable view in a
 * private field so unbind can detach its listener later. The activity is held in target until
 * unbind clears it, so the binding can be undone once only.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * Each of these three fields keeps one clickable view after construction: btn_back,
   * ecard_recharge and tv_title_left. unbind uses them to remove the listeners set on those views.
   */
  private View viewBackBtn;

  private View viewEcardRecharge;

  private View viewTitleLeft;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired helper throws when the id is absent, and the quoted text names the field
    // in the message. A layout missing any of these ids therefore fails here instead of leaving a
    // null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mPayFailView = Utils.findRequiredView(source, R.id.container_pay_failed, "field 'mPayFailView'");
    target.mPaySucceedView = Utils.findRequiredView(source, R.id.container_pay_success, "field 'mPaySucceedView'");
    // btn_back is both a field and a click target: the plain View is fetched once, cast into
    // mBackBtn, then reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBackBtn' and method 'onClick'");
    target.mBackBtn = Utils.castView(view, R.id.btn_back, "field 'mBackBtn'", Button.class);
    viewBackBtn = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to target.onClick,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPayError = Utils.findRequiredViewAsType(source, R.id.pay_error, "field 'mPayError'", TextView.class);
    target.mPayErrorHint = Utils.findRequiredViewAsType(source, R.id.pay_error_hint, "field 'mPayErrorHint'", TextView.class);
    target.mPayName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mPayName'", TextView.class);
    target.mReceiverName = Utils.findRequiredViewAsType(source, R.id.receiver_name, "field 'mReceiverName'", TextView.class);
    target.mTradeTime = Utils.findRequiredViewAsType(source, R.id.trade_time, "field 'mTradeTime'", TextView.class);
    target.mPayType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'mPayType'", TextView.class);
    target.mTradeNo = Utils.findRequiredViewAsType(source, R.id.trade_no, "field 'mTradeNo'", TextView.class);
    target.mTotalMoney = Utils.findRequiredViewAsType(source, R.id.pay_sum, "field 'mTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ecard_recharge, "field 'mEcardRecharge' and method 'onClick'");
    target.mEcardRecharge = Utils.castView(view, R.id.ecard_recharge, "field 'mEcardRecharge'", Button.class);
    viewEcardRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_title_left has no field here, only the click handler.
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
    PayResultActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPayFailView = null;
    target.mPaySucceedView = null;
    target.mBackBtn = null;
    target.mPayError = null;
    target.mPayErrorHint = null;
    target.mPayName = null;
    target.mReceiverName = null;
    target.mTradeTime = null;
    target.mPayType = null;
    target.mTradeNo = null;
    target.mTotalMoney = null;
    target.mEcardRecharge = null;

    // Removing each listener drops the anonymous class, which captures the activity, from its
    // view.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewEcardRecharge.setOnClickListener(null);
    viewEcardRecharge = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
