/*
 * Connects GuideHospitalActivity's view fields and click handlers to a view tree, and takes them
 * apart again in unbind. The constructor finds each required view by id, casts it to the field's
 * type, and wires the hospital name and back button to target.onClick through debouncing
 * listeners. It keeps those two views so unbind can detach their listeners. unbind clears fields
 * and listeners once; a second call throws.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class GuideHospitalActivity_ViewBinding implements Unbinder {
  private GuideHospitalActivity target;

  private View viewSelectedHospitalName;

  private View viewBackBtn;

  @UiThread
  public GuideHospitalActivity_ViewBinding(GuideHospitalActivity target) {
    // Uses the window's decor view as the root, so this must run after setContentView or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideHospitalActivity_ViewBinding(final GuideHospitalActivity target, View source) {
    this.target = target;

    View view;
    target.guideList = Utils.findRequiredViewAsType(source, R.id.guide_list, "field 'guideList'", ListView.class);
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.selected_hospital_name, "field 'mHospitalName' and method 'onClick'");
    target.mHospitalName = Utils.castView(view, R.id.selected_hospital_name, "field 'mHospitalName'", CheckedTextView.class);
    viewSelectedHospitalName = view;
    // A debouncing listener drops extra clicks that arrive right after one was handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHospitalLogo = Utils.findRequiredViewAsType(source, R.id.iv_hospital_logo, "field 'mHospitalLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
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
    GuideHospitalActivity target = this.target;
    // A null target means unbind has already run; calling it twice throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideList = null;
    target.mHospitalName = null;
    target.mHospitalLogo = null;

    // Detaches the listeners, which hold the target, and drops the view references.
    viewSelectedHospitalName.setOnClickListener(null);
    viewSelectedHospitalName = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
