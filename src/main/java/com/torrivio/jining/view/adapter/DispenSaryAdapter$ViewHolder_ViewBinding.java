/*
 * Binds seven views of a DispenSaryAdapter row by id, checking each type: the logo, name, in-shop
 * link, synopsis, image pager, info area and its arrow. If item_dispensary is missing an id or a
 * view has a different type, the constructor throws an exception quoting the field description.
 * unbind clears target before the fields, so a second call throws.
 */
package com.torrivio.jining.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class DispenSaryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DispenSaryAdapter.ViewHolder target;

  @UiThread
  public DispenSaryAdapter$ViewHolder_ViewBinding(DispenSaryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtInshop = Utils.findRequiredViewAsType(source, R.id.txt_inshop, "field 'txtInshop'", TextView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txtInfo'", TextView.class);
    // mNews must be a ViewPager, because DispenSaryAdapter gives it an endlessly paging image
    // adapter and moves its pages from a Handler.
    target.mNews = Utils.findRequiredViewAsType(source, R.id.vp_news, "field 'mNews'", ViewPager.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", RelativeLayout.class);
    target.img_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'img_arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DispenSaryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.txtName = null;
    target.txtInshop = null;
    target.txtInfo = null;
    target.mNews = null;
    target.llInfo = null;
    target.img_arrow = null;
  }
}
