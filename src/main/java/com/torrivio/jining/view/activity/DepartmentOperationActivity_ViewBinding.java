/*
 * Binds the five view fields of DepartmentOperationActivity from a root view and wires two
 * listeners. Clicks on the title-left text go to onClick(View), and item clicks on the department
 * list go to onItemClick with the same arguments. unbind clears the fields and both listeners, and
 * it may run only once.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class DepartmentOperationActivity_ViewBinding implements Unbinder {

  private DepartmentOperationActivity   target;
  private View                          titleLeftView;
  /**
   * The list is kept as a plain View and is cast to AdapterView whenever its item listener is set
   * or removed.
   */
  private View                          listView;

  @UiThread
  public DepartmentOperationActivity_ViewBinding(DepartmentOperationActivity target) {
    // The search root defaults to the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentOperationActivity_ViewBinding(final DepartmentOperationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'mTitleLeft' and method 'onClick'");
    target.mTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'mTitleLeft'", TextView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mRemindHead = Utils.findRequiredViewAsType(source, R.id.ll_remind_title, "field 'mRemindHead'", LinearLayout.class);
    // The list is bound both as a field and as a source of item clicks. Item clicks get no
    // debouncing, unlike the title click.
    view = Utils.findRequiredView(source, R.id.lv_department_operation, "field 'mDepartmentOperation' and method 'onItemClick'");
    target.mDepartmentOperation = Utils.castView(view, R.id.lv_department_operation, "field 'mDepartmentOperation'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
    target.mUpdataTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'mUpdataTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentOperationActivity target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitle = null;
    target.mRemindHead = null;
    target.mDepartmentOperation = null;
    target.mUpdataTime = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;
  }
}
