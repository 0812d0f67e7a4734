/*
 * Connects the text, the corner image and the surrounding layout of a MonthAdapter row to its
 * ViewHolder fields by id, and nulls them on unbind.
 */
package com.torrivio.jining.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class MonthAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonthAdapter.ViewHolder target;

  @UiThread
  public MonthAdapter$ViewHolder_ViewBinding(MonthAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a mismatched view type makes this lookup throw, with the field name in its
    // message.
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'txtMonth'", TextView.class);
    target.imgConer = Utils.findRequiredViewAsType(source, R.id.img_coner, "field 'imgConer'", ImageView.class);
    target.rlYear = Utils.findRequiredViewAsType(source, R.id.rl_year, "field 'rlYear'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMonth = null;
    target.imgConer = null;
    target.rlYear = null;
  }
}
