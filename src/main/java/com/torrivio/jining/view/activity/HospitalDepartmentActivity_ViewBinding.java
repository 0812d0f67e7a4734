/*
 * Binds the department activity's views onto its fields and wires three clickable views to onClick
 * and three lists to onItemClick. The activity tells the clicks apart by view id and the list taps
 * by parent id, so each listener here just forwards. The clickable views are also stored here so
 * unbind can detach their listeners after clearing the target's fields. unbind works once; a
 * second call throws.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class HospitalDepartmentActivity_ViewBinding implements Unbinder {
  private HospitalDepartmentActivity target;

  /**
   * Held only so unbind can remove listeners; the title-left view has no target field, so its View
   * field here is its only reference.
   */
  private View searchBtnView;

  private View deleteBtnView;

  private View firstDepartmentListView;

  private View secondDepartmentListView;

  private View doctorListView;

  private View titleLeftView;

  @UiThread
  public HospitalDepartmentActivity_ViewBinding(HospitalDepartmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalDepartmentActivity_ViewBinding(final HospitalDepartmentActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mDepartmentContent = Utils.findRequiredView(source, R.id.department_content, "field 'mDepartmentContent'");
    target.mSearch = Utils.findRequiredView(source, R.id.search_container, "field 'mSearch'");
    // mSearchBtn is typed as View on the target, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'mSearchBtn' and method 'onClick'");
    target.mSearchBtn = view;
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSearchContainer = Utils.findRequiredView(source, R.id.rl_search, "field 'mSearchContainer'");
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'mDeleteSearchBtn' and method 'onClick'");
    target.mDeleteSearchBtn = Utils.castView(view, R.id.delete_btn, "field 'mDeleteSearchBtn'", ImageView.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    target.mSearchTx = Utils.findRequiredViewAsType(source, R.id.search_tx, "field 'mSearchTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_hospital_department_first, "field 'mHospitalDepartmentFirst' and method 'onItemClick'");
    target.mHospitalDepartmentFirst = Utils.castView(view, R.id.lv_hospital_department_first, "field 'mHospitalDepartmentFirst'", ListView.class);
    firstDepartmentListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_hospital_department_second, "field 'mHospitalDepartmentSecond' and method 'onItemClick'");
    target.mHospitalDepartmentSecond = Utils.castView(view, R.id.lv_hospital_department_second, "field 'mHospitalDepartmentSecond'", ListView.class);
    secondDepartmentListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_search_list, "field 'mDoctorList' and method 'onItemClick'");
    target.mDoctorList = Utils.castView(view, R.id.doctor_search_list, "field 'mDoctorList'", ListView.class);
    doctorListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
    // Bound only for its click handler; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    titleLeftView = view;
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
    HospitalDepartmentActivity target = this.target;
    // Nulling target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDepartmentContent = null;
    target.mSearch = null;
    target.mSearchBtn = null;
    target.mSearchContainer = null;
    target.mDeleteSearchBtn = null;
    target.mSearchEt = null;
    target.mSearchTx = null;
    target.mHospitalDepartmentFirst = null;
    target.mHospitalDepartmentSecond = null;
    target.mDoctorList = null;

    // Each stored view gets the same kind of listener cleared that the constructor set: click
    // listeners for the buttons and item-click listeners for the lists.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    ((AdapterView<?>) firstDepartmentListView).setOnItemClickListener(null);
    firstDepartmentListView = null;
    ((AdapterView<?>) secondDepartmentListView).setOnItemClickListener(null);
    secondDepartmentListView = null;
    ((AdapterView<?>) doctorListView).setOnItemClickListener(null);
    doctorListView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
