/*
 * Connects a recommended-department row holder to its layout. Four display views are stored into
 * the holder. The buttons to_sub and to_register each get a click listener, and both call the
 * holder's single onClick. The button views are kept in fields so unbind can detach their
 * listeners as well as clear the holder fields.
 */
package com.torrivio.jining.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class RecommendDepartListAdapter$DepartViewHolder_ViewBinding implements Unbinder {
  private RecommendDepartListAdapter.DepartViewHolder target;

  private View viewToSub;

  private View viewToRegister;

  @UiThread
  public RecommendDepartListAdapter$DepartViewHolder_ViewBinding(final RecommendDepartListAdapter.DepartViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mRecommendPosition = Utils.findRequiredViewAsType(source, R.id.recommend_depart_position, "field 'mRecommendPosition'", TextView.class);
    target.mDepartmentAddress = Utils.findRequiredViewAsType(source, R.id.department_address, "field 'mDepartmentAddress'", TextView.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.department_name, "field 'mDepartmentName'", TextView.class);
    target.mDepartmentLogo = Utils.findRequiredViewAsType(source, R.id.department_logo, "field 'mDepartmentLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.to_sub, "method 'onClick'");
    viewToSub = view;
    // DebouncingOnClickListener lets one click through per frame, so a quick double tap does not
    // fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Same handler as to_sub, so onClick cannot tell which of the two buttons was tapped.
    view = Utils.findRequiredView(source, R.id.to_register, "method 'onClick'");
    viewToRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendDepartListAdapter.DepartViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecommendPosition = null;
    target.mDepartmentAddress = null;
    target.mDepartmentName = null;
    target.mDepartmentLogo = null;

    // Listeners are removed before the view references are dropped, so the buttons stop calling
    // into a holder that is no longer bound.
    viewToSub.setOnClickListener(null);
    viewToSub = null;
    viewToRegister.setOnClickListener(null);
    viewToRegister = null;
  }
}
