/*
 * Connects InsertUpdateAddressActivity to its layout in the ButterKnife style. The constructor
 * looks up each view by id, stores typed views in the activity's fields and routes four clickable
 * views to the activity's onClick. unbind later undoes all of it. The four view fields are kept so
 * that unbind can remove the listeners it attached.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class InsertUpdateAddressActivity_ViewBinding implements Unbinder {
  private InsertUpdateAddressActivity target;

  private View viewTitleLeft;

  private View viewDistrict;

  private View viewTitleRight;

  private View viewDefault;

  @UiThread
  public InsertUpdateAddressActivity_ViewBinding(InsertUpdateAddressActivity target) {
    // Binds against the window's decor view, so the layout must already be set, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsertUpdateAddressActivity_ViewBinding(final InsertUpdateAddressActivity target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'onClick'");
    target.tv_title_right = Utils.castView(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    viewTitleRight = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // runs its posted re-enable, so a quick double tap on save usually reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_default, "field 'rl_default' and method 'onClick'");
    target.rl_default = Utils.castView(view, R.id.rl_default, "field 'rl_default'", RelativeLayout.class);
    viewDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txt_user = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'txt_user'", EditText.class);
    target.txt_phone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txt_phone'", EditText.class);
    target.txt_district = Utils.findRequiredViewAsType(source, R.id.txt_district, "field 'txt_district'", TextView.class);
    target.txt_select = Utils.findRequiredViewAsType(source, R.id.txt_select, "field 'txt_select'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", EditText.class);
    target.img_coner = Utils.findRequiredViewAsType(source, R.id.img_coner, "field 'img_coner'", ImageView.class);
    // The back and district rows have no field in the activity; only their click listeners are
    // bound.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_district, "method 'onClick'");
    viewDistrict = view;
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
    InsertUpdateAddressActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tv_title_right = null;
    target.rl_default = null;
    target.txt_user = null;
    target.txt_phone = null;
    target.txt_district = null;
    target.txt_select = null;
    target.txt_address = null;
    target.img_coner = null;

    // The listeners are removed so the views no longer hold the activity through the anonymous
    // listener classes.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewDefault.setOnClickListener(null);
    viewDefault = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewDistrict.setOnClickListener(null);
    viewDistrict = null;
  }
}
