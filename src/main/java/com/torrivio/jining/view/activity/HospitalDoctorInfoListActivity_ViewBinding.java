/*
 * Binds HospitalDoctorInfoListActivity's four view fields, routes title-left clicks to its onClick
 * and list item taps to its onItemClick, and unbind undoes both. The two views with listeners are
 * also held here, so their listeners can be removed after the activity fields are cleared.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class HospitalDoctorInfoListActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; the item-click listener reaches the activity through the captured final
   * parameter, not through this field.
   */
  private HospitalDoctorInfoListActivity target;

  private View titleLeftView;
  private View doctorListView;

  @UiThread
  public HospitalDoctorInfoListActivity_ViewBinding(HospitalDoctorInfoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalDoctorInfoListActivity_ViewBinding(final HospitalDoctorInfoListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'mTitleLeft' and method 'onClick'");
    target.mTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'mTitleLeft'", TextView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mDoctorListTitle = Utils.findRequiredViewAsType(source, R.id.tv_doctor_list_title, "field 'mDoctorListTitle'", TextView.class);
    // The list view is cast to AdapterView to attach an item-click listener. Its arguments pass
    // straight through, so position is the raw ListView position.
    view = Utils.findRequiredView(source, R.id.lv_doctor_list, "field 'mDoctorList' and method 'onItemClick'");
    target.mDoctorList = Utils.castView(view, R.id.lv_doctor_list, "field 'mDoctorList'", ListView.class);
    doctorListView = view;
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
    HospitalDoctorInfoListActivity target = this.target;
    // Throwing on a null target means unbind can run only once per binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitle = null;
    target.mDoctorListTitle = null;
    target.mDoctorList = null;

    // Clears both the click listener and the item-click listener, the latter through the same
    // AdapterView cast used when binding.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    ((AdapterView<?>) doctorListView).setOnItemClickListener(null);
    doctorListView = null;
  }
}
