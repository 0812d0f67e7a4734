/*
 * Binds four fields of DepartmentSearchResultActivity from a root view and routes clicks on the
 * title-left text to the activity's no-argument onClick. The list's item listener is set by the
 * activity itself, not here. unbind nulls the fields, removes the one click listener and throws if
 * it runs twice.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class DepartmentSearchResultActivity_ViewBinding implements Unbinder {

  private DepartmentSearchResultActivity target;
  /**
   * The only view with a listener, kept so unbind can detach it.
   */
  private View                           titleLeftView;

  @UiThread
  public DepartmentSearchResultActivity_ViewBinding(DepartmentSearchResultActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentSearchResultActivity_ViewBinding(final DepartmentSearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft' and method 'onClick'");
    target.tvTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The debounced click calls onClick() with no view argument, because the target method
        // takes no View.
        target.onClick();
      }
    });
    target.serchList = Utils.findRequiredViewAsType(source, R.id.serch_list, "field 'serchList'", ListView.class);
    target.searchNoPanel = Utils.findRequiredViewAsType(source, R.id.search_no_panel, "field 'searchNoPanel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.tvTitle = null;
    target.tvTitleLeft = null;
    target.serchList = null;
    target.searchNoPanel = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
