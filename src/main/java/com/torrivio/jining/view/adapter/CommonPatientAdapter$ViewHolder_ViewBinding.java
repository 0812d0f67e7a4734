/*
 * Fills in the six view fields of CommonPatientAdapter.ViewHolder by looking each one up by id in
 * the row and checking its type, and unbind later sets the same fields to null. ButterKnife.bind,
 * called from the holder's constructor, finds this class by its name, so the name must follow the
 * holder's binary class name.
 */
package com.torrivio.jining.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class CommonPatientAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonPatientAdapter.ViewHolder target;

  @UiThread
  public CommonPatientAdapter$ViewHolder_ViewBinding(CommonPatientAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw an exception that quotes the field
    // description. Because the holder is used with both patient layouts, each layout must contain
    // all six ids.
    target.mSelectPatient = Utils.findRequiredViewAsType(source, R.id.iv_select_patient, "field 'mSelectPatient'", ImageView.class);
    target.mCommonPatient = Utils.findRequiredViewAsType(source, R.id.common_patient_hint, "field 'mCommonPatient'", TextView.class);
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mPatientName'", TextView.class);
    target.mPatientCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_idCard_content, "field 'mPatientCard'", TextView.class);
    target.mPatientEditor = Utils.findRequiredViewAsType(source, R.id.iv_patient_editor, "field 'mPatientEditor'", ImageView.class);
    target.mDefaultPatient = Utils.findRequiredViewAsType(source, R.id.cb_select_default_patient, "field 'mDefaultPatient'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonPatientAdapter.ViewHolder target = this.target;
    // target is cleared just below, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectPatient = null;
    target.mCommonPatient = null;
    target.mPatientName = null;
    target.mPatientCard = null;
    target.mPatientEditor = null;
    target.mDefaultPatient = null;
  }
}
