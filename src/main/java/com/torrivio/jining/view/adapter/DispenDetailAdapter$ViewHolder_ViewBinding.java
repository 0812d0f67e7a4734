/*
 * Binds the logo, name, in-shop and info views of a DispenDetailAdapter row by id, checking each
 * view's type, and unbind clears them again. A missing id or wrong type in item_dispensary makes
 * the lookup throw with the field description. A second unbind throws because the first one sets
 * target to null.
 */
package com.torrivio.jining.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class DispenDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DispenDetailAdapter.ViewHolder target;

  @UiThread
  public DispenDetailAdapter$ViewHolder_ViewBinding(DispenDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    // txtInshop is the view that DispenDetailAdapter attaches its click handler to.
    target.txtInshop = Utils.findRequiredViewAsType(source, R.id.txt_inshop, "field 'txtInshop'", TextView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txtInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DispenDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.txtName = null;
    target.txtInshop = null;
    target.txtInfo = null;
  }
}
