/*
 * Connects HospitalNewsActivity's title, list and empty view to its fields, and routes list-row
 * taps and taps on tv_title_left to the activity's handlers. The back button gets only a listener,
 * with no field, since the activity keeps no field for it. unbind clears the fields and both
 * listeners, and it throws if run a second time.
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

public class HospitalNewsActivity_ViewBinding implements Unbinder {
  private HospitalNewsActivity target;

  private View viewTitleLeft;

  /**
   * Held only so unbind can detach the item listener.
   */
  private View viewNews;

  @UiThread
  public HospitalNewsActivity_ViewBinding(HospitalNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalNewsActivity_ViewBinding(final HospitalNewsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_hospital_news, "field 'mNews' and method 'onItemClick'");
    target.mNews = Utils.castView(view, R.id.lv_hospital_news, "field 'mNews'", ListView.class);
    viewNews = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
    target.mEmptyView = Utils.findRequiredView(source, R.id.rl_empty, "field 'mEmptyView'");
    // This is still a required lookup, so a layout without tv_title_left makes binding throw even
    // though no field is set from it.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    viewTitleLeft = view;
    // Debounced, so a rapid second tap is ignored until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mNews = null;
    target.mEmptyView = null;

    ((AdapterView<?>) viewNews).setOnItemClickListener(null);
    viewNews = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
