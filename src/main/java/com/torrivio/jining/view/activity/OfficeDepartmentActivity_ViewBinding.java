/*
 * Connects OfficeDepartmentActivity's annotated fields to the views in its layout, and later
 * undoes that connection. The constructor finds each required id under a source view (the window's
 * decor view by default), casts it to the field's type and assigns it. It also attaches a
 * debouncing click listener to the left title view that forwards to target.onClick. unbind nulls
 * every field, removes that listener and drops the target, so a second unbind throws.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class OfficeDepartmentActivity_ViewBinding implements Unbinder {
  private OfficeDepartmentActivity target;

  private View titleLeftView;

  @UiThread
  public OfficeDepartmentActivity_ViewBinding(OfficeDepartmentActivity target) {
    // Looks up views from the decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficeDepartmentActivity_ViewBinding(final OfficeDepartmentActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is not in
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_title_left2, "field 'tvTitleLeft' and method 'onClick'");
    target.tvTitleLeft = Utils.castView(view, R.id.tv_title_left2, "field 'tvTitleLeft'", TextView.class);
    // The view is kept only so unbind can remove its click listener.
    titleLeftView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so target.onClick runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each lookup both finds and casts the view, so a missing id or a wrong view type fails at
    // bind time instead of on first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle'", TextView.class);
    target.floor = Utils.findRequiredViewAsType(source, R.id.floor, "field 'floor'", TextView.class);
    target.floorImg = Utils.findRequiredViewAsType(source, R.id.floor_img, "field 'floorImg'", ImageView.class);
    target.floorMian = Utils.findRequiredViewAsType(source, R.id.floor_mian, "field 'floorMian'", RelativeLayout.class);
    target.floorOffice = Utils.findRequiredViewAsType(source, R.id.floor_office, "field 'floorOffice'", ImageView.class);
    target.floorMainLayout = Utils.findRequiredViewAsType(source, R.id.floor_main_layout, "field 'floorMainLayout'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.floorTitle = Utils.findRequiredViewAsType(source, R.id.floor_title, "field 'floorTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeDepartmentActivity target = this.target;
    // target is cleared below, so this guard makes a second unbind throw instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.floor = null;
    target.floorImg = null;
    target.floorMian = null;
    target.floorOffice = null;
    target.floorMainLayout = null;
    target.mainLayout = null;
    target.floorTitle = null;

    // Removing the listener stops the view from calling target.onClick once the activity has been
    // released.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
