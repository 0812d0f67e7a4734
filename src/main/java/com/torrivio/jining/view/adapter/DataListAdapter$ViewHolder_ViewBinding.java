/*
 * Looks up the hospital name, six figure columns and the horizontal scroll container of a
 * DataListAdapter row by id, checks each view's type and stores it in the holder; unbind clears
 * the same eight fields. If item_data lacks an id or a view has a different type, the lookup
 * throws an exception naming the field, so the layout and the holder must change together.
 */
package com.torrivio.jining.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;
import com.torrivio.jining.view.widget.CHScrollView;

public class DataListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DataListAdapter.ViewHolder target;

  @UiThread
  public DataListAdapter$ViewHolder_ViewBinding(DataListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.hospitalName = Utils.findRequiredViewAsType(source, R.id.hospital_name, "field 'hospitalName'", TextView.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvThird = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'tvThird'", TextView.class);
    target.tvFourth = Utils.findRequiredViewAsType(source, R.id.tv_fourth, "field 'tvFourth'", TextView.class);
    target.tvFifth = Utils.findRequiredViewAsType(source, R.id.tv_fifth, "field 'tvFifth'", TextView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
    // This view must be a CHScrollView, because DataListAdapter registers it for shared horizontal
    // scrolling as soon as the row is inflated.
    target.itemScroll = Utils.findRequiredViewAsType(source, R.id.item_scroll, "field 'itemScroll'", CHScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataListAdapter.ViewHolder target = this.target;
    // target is set to null before the fields are cleared, so any second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hospitalName = null;
    target.tvFirst = null;
    target.tvSecond = null;
    target.tvThird = null;
    target.tvFourth = null;
    target.tvFifth = null;
    target.tvSix = null;
    target.itemScroll = null;
  }
}
