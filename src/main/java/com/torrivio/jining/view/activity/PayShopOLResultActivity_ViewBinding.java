/*
 * Binds the views of a PayShopOLResultActivity to its fields and sends clicks on btn_back and
 * tv_title_left to its onClick; unbind reverses both. The search root defaults to the activity's
 * decor view. The two click targets are kept in private fields so their listeners can be detached
 * later. ecard_recharge is bound only as a field, without a click handler.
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

public class PayShopOLResultActivity_ViewBinding implements Unbinder {
  private PayShopOLResultActivity target;

  private View viewBackBtn;

  private View viewTitleLeft;

  @UiThread
  public PayShopOLResultActivity_ViewBinding(PayShopOLResultActivity target) {
    // Delegates with the decor view, so ids are searched across the window's whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayShopOLResultActivity_ViewBinding(final PayShopOLResultActivity target, View source) {
    this.target = target;

    View view;
    // Missing ids make the findRequired helpers throw with the quoted description, so construction
    // fails at once instead of leaving null fields.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mPayFailView = Utils.findRequiredView(source, R.id.container_pay_failed, "field 'mPayFailView'");
    target.mPaySucceedView = Utils.findRequiredView(source, R.id.container_pay_success, "field 'mPaySucceedView'");
    // One lookup serves both the mBackBtn field and the listener registration.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBackBtn' and method 'onClick'");
    target.mBackBtn = Utils.castView(view, R.id.btn_back, "field 'mBackBtn'", Button.class);
    viewBackBtn = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not run onClick
    // twice; for btn_back, a second run would start MainPagerActivity again.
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
    // Bound for the activity to use as a field only; no listener is attached, unlike the same id
    // in PayResultActivity_ViewBinding.
    target.mEcardRecharge = Utils.findRequiredViewAsType(source, R.id.ecard_recharge, "field 'mEcardRecharge'", Button.class);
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
    PayShopOLResultActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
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

    // Clearing the listeners releases the anonymous classes that hold the activity.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
