/*
 * Connects OfficeBusyActivity's seven annotated view fields to its layout. It attaches debounced
 * click listeners to the title's left view and the search button, and both forward to onClick.
 * Views that are both fields and click targets are looked up once, cast for the field and kept
 * untyped for unbinding. unbind nulls the fields, detaches both listeners and throws if the
 * bindings were already cleared.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;
import com.torrivio.jining.view.widget.ClearEditText;

public class OfficeBusyActivity_ViewBinding implements Unbinder {
  private OfficeBusyActivity target;

  private View titleLeftView;

  private View searchDepartView;

  @UiThread
  public OfficeBusyActivity_ViewBinding(OfficeBusyActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficeBusyActivity_ViewBinding(final OfficeBusyActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing or wrongly typed
    // view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft' and method 'onClick'");
    target.tvTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.hosoitalImg = Utils.findRequiredViewAsType(source, R.id.hosoital_img, "field 'hosoitalImg'", ImageView.class);
    target.cetSearchDepart = Utils.findRequiredViewAsType(source, R.id.cet_search_depart, "field 'cetSearchDepart'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_depart, "field 'tvSearchDepart' and method 'onClick'");
    target.tvSearchDepart = Utils.castView(view, R.id.tv_search_depart, "field 'tvSearchDepart'", TextView.class);
    searchDepartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvCancelDepart and searchPanelMain get no listeners here, so clicks on them are not routed
    // to onClick.
    target.tvCancelDepart = Utils.findRequiredViewAsType(source, R.id.tv_cancel_depart, "field 'tvCancelDepart'", TextView.class);
    target.searchPanelMain = Utils.findRequiredViewAsType(source, R.id.search_panel_main, "field 'searchPanelMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeBusyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.hosoitalImg = null;
    target.cetSearchDepart = null;
    target.tvSearchDepart = null;
    target.tvCancelDepart = null;
    target.searchPanelMain = null;

    // Only these two views carry listeners, so only they need detaching.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    searchDepartView.setOnClickListener(null);
    searchDepartView = null;
  }
}
