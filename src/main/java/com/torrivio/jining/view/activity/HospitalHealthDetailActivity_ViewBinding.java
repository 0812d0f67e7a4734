/*
 * Connects a HospitalHealthDetailActivity to its layout. It finds the back view, the title and the
 * two promotion text views under a root view and stores them in the activity's fields. Back-view
 * clicks go to the no-argument onClick. unbind clears those fields and the single listener, and it
 * may run only once.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class HospitalHealthDetailActivity_ViewBinding implements Unbinder {
  private HospitalHealthDetailActivity target;

  /**
   * Held only so unbind can detach this view's click listener.
   */
  private View viewTitleLeft;

  @UiThread
  public HospitalHealthDetailActivity_ViewBinding(HospitalHealthDetailActivity target) {
    // The decor view is the lookup root, so setContentView must have run first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalHealthDetailActivity_ViewBinding(final HospitalHealthDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description appears in the exception thrown when the view is missing or is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft' and method 'onClick'");
    target.tvTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.promotionContent = Utils.findRequiredViewAsType(source, R.id.promotion_content, "field 'promotionContent'", TextView.class);
    target.promotionTitle = Utils.findRequiredViewAsType(source, R.id.promotion_title, "field 'promotionTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalHealthDetailActivity target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.promotionContent = null;
    target.promotionTitle = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
