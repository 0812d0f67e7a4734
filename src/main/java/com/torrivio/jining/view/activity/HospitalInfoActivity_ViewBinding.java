/*
 * Connects a HospitalInfoActivity to its layout. It finds the title, logo, website, phone,
 * address, transport and summary views under a root view and stores them in the activity's fields.
 * The website, phone, address and back views each get a debounced listener that calls the same
 * onClick(View), which tells them apart by id. unbind clears the seven fields and the four
 * listeners, and it throws if the bindings were already cleared.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class HospitalInfoActivity_ViewBinding implements Unbinder {
  private HospitalInfoActivity target;

  /**
   * These four views are kept only so unbind can remove their listeners.
   */
  private View viewHospitalUrl;

  private View viewHospitalPhone;

  private View viewHospitalAddress;

  private View viewTitleLeft;

  @UiThread
  public HospitalInfoActivity_ViewBinding(HospitalInfoActivity target) {
    // The decor view is the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalInfoActivity_ViewBinding(final HospitalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mHospitalLogo = Utils.findRequiredViewAsType(source, R.id.iv_hospital_logo, "field 'mHospitalLogo'", ImageView.class);
    // The view is looked up once and used both for the field and for the listener. A missing view,
    // or one that is not a TextView, throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_hospital_url_content, "field 'mHospitalUrl' and method 'onClick'");
    target.mHospitalUrl = Utils.castView(view, R.id.tv_hospital_url_content, "field 'mHospitalUrl'", TextView.class);
    viewHospitalUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hospital_phone_content, "field 'mHospitalPhone' and method 'onClick'");
    target.mHospitalPhone = Utils.castView(view, R.id.tv_hospital_phone_content, "field 'mHospitalPhone'", TextView.class);
    viewHospitalPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hospital_address_content, "field 'mHospitalAddress' and method 'onClick'");
    target.mHospitalAddress = Utils.castView(view, R.id.tv_hospital_address_content, "field 'mHospitalAddress'", TextView.class);
    viewHospitalAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHospitalTransport = Utils.findRequiredViewAsType(source, R.id.tv_hospital_transport, "field 'mHospitalTransport'", TextView.class);
    target.mHospitalBrief = Utils.findRequiredViewAsType(source, R.id.tv_hospital_brief, "field 'mHospitalBrief'", TextView.class);
    // The back view has no field in the activity, so it is found only to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    viewTitleLeft = view;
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
    HospitalInfoActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mHospitalLogo = null;
    target.mHospitalUrl = null;
    target.mHospitalPhone = null;
    target.mHospitalAddress = null;
    target.mHospitalTransport = null;
    target.mHospitalBrief = null;

    // Removes each listener before dropping the view, so later taps no longer reach the activity.
    viewHospitalUrl.setOnClickListener(null);
    viewHospitalUrl = null;
    viewHospitalPhone.setOnClickListener(null);
    viewHospitalPhone = null;
    viewHospitalAddress.setOnClickListener(null);
    viewHospitalAddress = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
