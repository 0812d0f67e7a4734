/*
 * Binds the queue check fragment's two department lists and forwards item taps on either list to
 * the fragment's single onItemClick, passing the original parent, view, position and id. Each list
 * is stored on the fragment and also kept here, so unbind can remove its item listener. unbind
 * clears everything and may run only once.
 */
package com.torrivio.jining.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class QueueCheckFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind sees null and throws.
   */
  private QueueCheckFragment target;

  private View firstDepartmentView;

  private View secondDepartmentView;

  @UiThread
  public QueueCheckFragment_ViewBinding(final QueueCheckFragment target, View source) {
    this.target = target;

    View view;
    // Item taps use a plain OnItemClickListener with no debouncing, so each quick repeated tap
    // reaches the fragment.
    view = Utils.findRequiredView(source, R.id.lv_hospital_department_first, "field 'mHospitalDepartmentFirst' and method 'onItemClick'");
    target.mHospitalDepartmentFirst = Utils.castView(view, R.id.lv_hospital_department_first, "field 'mHospitalDepartmentFirst'", ListView.class);
    firstDepartmentView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_hospital_department_second, "field 'mHospitalDepartmentSecond' and method 'onItemClick'");
    target.mHospitalDepartmentSecond = Utils.castView(view, R.id.lv_hospital_department_second, "field 'mHospitalDepartmentSecond'", ListView.class);
    secondDepartmentView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QueueCheckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners. The stored views are then cast back to AdapterView
    // to detach their item listeners, which hold the fragment.
    target.mHospitalDepartmentFirst = null;
    target.mHospitalDepartmentSecond = null;

    ((AdapterView<?>) firstDepartmentView).setOnItemClickListener(null);
    firstDepartmentView = null;
    ((AdapterView<?>) secondDepartmentView).setOnItemClickListener(null);
    secondDepartmentView = null;
  }
}
