/*
 * Looks up four views by id inside a row of HospitalFirstDepartmentAdapter and stores them in the
 * holder's fields, then clears those fields on unbind. The constructor fills every field at once,
 * so a holder is usable as soon as it returns. unbind must come after the constructor and may run
 * just once.
 */
package com.torrivio.jining.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;
import com.torrivio.jining.view.widget.CircleImage;

public class HospitalFirstDepartmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private HospitalFirstDepartmentAdapter.ViewHolder target;

  @UiThread
  public HospitalFirstDepartmentAdapter$ViewHolder_ViewBinding(HospitalFirstDepartmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id, and the quoted field name goes into the message.
    // The typed lookups below also throw when the view is not of the given class.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mDepartmentIcon = Utils.findRequiredViewAsType(source, R.id.doctor_department_icon, "field 'mDepartmentIcon'", CircleImage.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.doctor_department, "field 'mDepartmentName'", TextView.class);
    target.mDepartmentItem = Utils.findRequiredViewAsType(source, R.id.ll_department_item, "field 'mDepartmentItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalFirstDepartmentAdapter.ViewHolder target = this.target;
    // A second unbind call stops here with an exception instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewLine = null;
    target.mDepartmentIcon = null;
    target.mDepartmentName = null;
    target.mDepartmentItem = null;
  }
}
