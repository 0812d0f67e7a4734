/*
 * Connects DispenSaryDetailActivity to its layout for ButterKnife. The constructor looks up each
 * annotated view by id, stores it in the activity's fields, and wires the cancel, confirm and
 * title-back views to the activity's onClick. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once per binding. The activity's content view must
 * exist before construction, since every lookup searches it.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;
import com.torrivio.jining.view.widget.MeasureListView;

public class DispenSaryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is how a second unbind is detected.
   */
  private DispenSaryDetailActivity target;

  /**
   * Click-wired views are also kept here, so unbind can still remove their listeners after it has
   * cleared the activity fields. The back view has no activity field at all, so this is its only
   * reference.
   */
  private View titleLeftView;

  private View cancelView;

  private View confirmView;

  @UiThread
  public DispenSaryDetailActivity_ViewBinding(DispenSaryDetailActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DispenSaryDetailActivity_ViewBinding(final DispenSaryDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class. A layout change that drops or retypes a view therefore fails at bind time, not later
    // inside queryDrugDetail.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.total_expense = Utils.findRequiredViewAsType(source, R.id.total_expense, "field 'total_expense'", TextView.class);
    target.phamacy_order_status = Utils.findRequiredViewAsType(source, R.id.phamacy_order_status, "field 'phamacy_order_status'", TextView.class);
    target.delivery_status = Utils.findRequiredViewAsType(source, R.id.delivery_status, "field 'delivery_status'", TextView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_phone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txt_phone'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.distributiond_addr = Utils.findRequiredViewAsType(source, R.id.distributiond_addr, "field 'distributiond_addr'", TextView.class);
    target.distributiond_type = Utils.findRequiredViewAsType(source, R.id.distributiond_type, "field 'distributiond_type'", TextView.class);
    target.distributiond_fee = Utils.findRequiredViewAsType(source, R.id.distributiond_fee, "field 'distributiond_fee'", TextView.class);
    target.discount_expense = Utils.findRequiredViewAsType(source, R.id.discount_expense, "field 'discount_expense'", TextView.class);
    // The container is bound as a plain View, so no type check applies to it.
    target.mBarCodeContainer = Utils.findRequiredView(source, R.id.bar_code_container, "field 'mBarCodeContainer'");
    target.mBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'mBarCode'", ImageView.class);
    target.pharmacy_order_id = Utils.findRequiredViewAsType(source, R.id.pharmacy_order_id, "field 'pharmacy_order_id'", TextView.class);
    target.create_time = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'create_time'", TextView.class);
    target.ll_action = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'll_action'", LinearLayout.class);
    // The description names both the field and the method, so a failure message shows everything
    // that depends on this view.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    cancelView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched. It then forwards the click to the activity's single onClick, which branches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lst_info = Utils.findRequiredViewAsType(source, R.id.lst_info, "field 'lst_info'", MeasureListView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    titleLeftView = view;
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
    DispenSaryDetailActivity target = this.target;
    // A repeated call fails fast here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the view tree, so the views
    // can be released even if the activity object is still held.
    target.mTitle = null;
    target.total_expense = null;
    target.phamacy_order_status = null;
    target.delivery_status = null;
    target.txt_name = null;
    target.txt_phone = null;
    target.txt_address = null;
    target.distributiond_addr = null;
    target.distributiond_type = null;
    target.distributiond_fee = null;
    target.discount_expense = null;
    target.mBarCodeContainer = null;
    target.mBarCode = null;
    target.pharmacy_order_id = null;
    target.create_time = null;
    target.ll_action = null;
    target.btn_cancel = null;
    target.btn_confirm = null;
    target.lst_info = null;

    // Listeners are removed through the saved views, because the activity fields were nulled just
    // above.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
