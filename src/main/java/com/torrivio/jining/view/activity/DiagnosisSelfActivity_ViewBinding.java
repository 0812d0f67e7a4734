/*
 * Binds five fields of DiagnosisSelfActivity from a root view. Only the title-left text gets a
 * listener, which forwards debounced clicks to onClick(View). unbind nulls the fields, detaches
 * that listener and throws if it is called again.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class DiagnosisSelfActivity_ViewBinding implements Unbinder {

  private DiagnosisSelfActivity         target;
  /**
   * Held only so unbind can remove the click listener.
   */
  private View                          titleLeftView;

  @UiThread
  public DiagnosisSelfActivity_ViewBinding(DiagnosisSelfActivity target) {
    // Uses the decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiagnosisSelfActivity_ViewBinding(final DiagnosisSelfActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft' and method 'onClick'");
    target.tvTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The close, title, right-title and list views are bound as typed fields without listeners. An
    // id that is absent or has the wrong type fails here.
    target.tvTitleClose = Utils.findRequiredViewAsType(source, R.id.tv_title_close, "field 'tvTitleClose'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.departmentList = Utils.findRequiredViewAsType(source, R.id.department_list, "field 'departmentList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiagnosisSelfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the null check.
    this.target = null;

    target.tvTitleLeft = null;
    target.tvTitleClose = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.departmentList = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
