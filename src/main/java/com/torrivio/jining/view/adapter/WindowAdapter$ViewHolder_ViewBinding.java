/*
 * Fills and clears the three view fields of WindowAdapter.ViewHolder for ButterKnife. The
 * constructor looks up each view by id in the row layout, and unbind nulls the fields so the
 * holder no longer references those views.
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

public class WindowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WindowAdapter.ViewHolder target;

  @UiThread
  public WindowAdapter$ViewHolder_ViewBinding(WindowAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WindowAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind call fail here with an exception
    // instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.txtContent = null;
    target.txtTime = null;
  }
}
