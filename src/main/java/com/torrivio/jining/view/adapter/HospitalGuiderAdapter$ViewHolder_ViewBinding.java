/*
 * Connects the three view fields of a HospitalGuiderAdapter.ViewHolder to the image, title and
 * hint views found in a given row, and unbind sets them back to null. The constructor must run
 * before unbind, and unbind works only once: a second call throws IllegalStateException.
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

public class HospitalGuiderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HospitalGuiderAdapter.ViewHolder target;

  @UiThread
  public HospitalGuiderAdapter$ViewHolder_ViewBinding(HospitalGuiderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when the id is absent from the row or the view there is not of the requested class;
    // the quoted field name appears in the message.
    target.guiderImageHospital = Utils.findRequiredViewAsType(source, R.id.guider_image_hospital, "field 'guiderImageHospital'", ImageView.class);
    target.guiderTitleHospital = Utils.findRequiredViewAsType(source, R.id.guider_title_hospital, "field 'guiderTitleHospital'", TextView.class);
    target.guiderHintHospital = Utils.findRequiredViewAsType(source, R.id.guider_hint_hospital, "field 'guiderHintHospital'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalGuiderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guiderImageHospital = null;
    target.guiderTitleHospital = null;
    target.guiderHintHospital = null;
  }
}
