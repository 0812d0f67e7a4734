/*
 * Connects a HospitalHealthPromotionActivity to its layout. It finds the back view, title,
 * promotion list, refresh container and empty-state text under a root view and stores them in the
 * activity's fields. Only the back view gets a listener, and that listener calls the no-argument
 * onClick. unbind clears the fields and that listener, and it throws if called again.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;
import com.torrivio.jining.view.widget.BaseRecyclerView;

public class HospitalHealthPromotionActivity_ViewBinding implements Unbinder {
  private HospitalHealthPromotionActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View viewTitleLeft;

  @UiThread
  public HospitalHealthPromotionActivity_ViewBinding(HospitalHealthPromotionActivity target) {
    // Roots the lookups at the window's decor view, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalHealthPromotionActivity_ViewBinding(
      final HospitalHealthPromotionActivity target, View source) {
    this.target = target;

    View view;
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
    // The type check requires a BaseRecyclerView here; any other view type under this id throws.
    target.promotionList = Utils.findRequiredViewAsType(source, R.id.promotion_list, "field 'promotionList'", BaseRecyclerView.class);
    target.swiperefreshPromotion = Utils.findRequiredViewAsType(source, R.id.swiperefresh_promotion, "field 'swiperefreshPromotion'", SwipeRefreshLayout.class);
    target.noPromotions = Utils.findRequiredViewAsType(source, R.id.no_promotions, "field 'noPromotions'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalHealthPromotionActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.promotionList = null;
    target.swiperefreshPromotion = null;
    target.noPromotions = null;

    viewTitleLeft.setOnClickListener(null);
    // Dropping the reference lets the view be released along with the activity.
    viewTitleLeft = null;
  }
}
