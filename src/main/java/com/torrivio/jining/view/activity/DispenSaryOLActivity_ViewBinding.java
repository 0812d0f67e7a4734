/*
 * Binds DispenSaryOLActivity's title, submit button, add-address button, info panel and info text.
 * Taps on submit and on the title-back view are forwarded to the activity's onClick. unbind nulls
 * those fields, detaches both listeners, and throws if called a second time. The add-address
 * button gets no listener here; the activity sets one itself when the address list is empty.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class DispenSaryOLActivity_ViewBinding implements Unbinder {
  private DispenSaryOLActivity target;

  /**
   * Kept so unbind can detach the submit listener after the activity field has been cleared.
   */
  private View submitView;

  private View titleLeftView;

  @UiThread
  public DispenSaryOLActivity_ViewBinding(DispenSaryOLActivity target) {
    // Searches the window's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DispenSaryOLActivity_ViewBinding(final DispenSaryOLActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    submitView = view;
    // Clicks are debounced and routed to the single onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a field only; its click handling comes from getAddressList.
    target.btn_address = Utils.findRequiredViewAsType(source, R.id.btn_address, "field 'btn_address'", Button.class);
    target.ll_sary = Utils.findRequiredViewAsType(source, R.id.ll_sary, "field 'll_sary'", LinearLayout.class);
    target.txt_info = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txt_info'", TextView.class);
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
    DispenSaryOLActivity target = this.target;
    // A second unbind fails here, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.btn_submit = null;
    target.btn_address = null;
    target.ll_sary = null;
    target.txt_info = null;

    // Listeners are removed through the saved views, since the activity fields are already null
    // here.
    submitView.setOnClickListener(null);
    submitView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
