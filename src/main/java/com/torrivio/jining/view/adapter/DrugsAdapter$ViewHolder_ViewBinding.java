/*
 * Connects a DrugsAdapter.ViewHolder to the eight views of one order row: the text fields, the two
 * buttons and the clickable row container. The constructor assigns each field by resource id,
 * failing if the view is absent or of another class. unbind nulls the same fields. The target
 * field records whether the binding is still active.
 */
package com.torrivio.jining.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class DrugsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DrugsAdapter.ViewHolder target;

  @UiThread
  public DrugsAdapter$ViewHolder_ViewBinding(DrugsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.rl_more = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rl_more'", RelativeLayout.class);
    target.txt_money = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txt_money'", TextView.class);
    target.txt_status = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txt_status'", TextView.class);
    // The holder reads these two buttons' layout text and visibility right after binding, so both
    // must be bound first.
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    target.btn_reuse = Utils.findRequiredViewAsType(source, R.id.btn_reuse, "field 'btn_reuse'", Button.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes unbind one-shot: a second call finds null and
    // throws.
    DrugsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txt_time = null;
    target.rl_more = null;
    target.txt_money = null;
    target.txt_status = null;
    target.btn_confirm = null;
    target.btn_reuse = null;
    target.ll_item = null;
  }
}
