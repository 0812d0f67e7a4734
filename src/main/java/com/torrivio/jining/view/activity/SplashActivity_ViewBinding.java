/*
 * Finds SplashActivity's guide pager and three indicator images under a root view and assigns them
 * to the activity's fields; unbind nulls them again. No click handlers are attached, so no views
 * are retained apart from the activity.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup is required and throws if the id is missing or the view has a different type.
    target.mGuider = Utils.findRequiredViewAsType(source, R.id.vp_guider, "field 'mGuider'", ViewPager.class);
    target.mCarousel1 = Utils.findRequiredViewAsType(source, R.id.iv_carousel_1, "field 'mCarousel1'", ImageView.class);
    target.mCarousel2 = Utils.findRequiredViewAsType(source, R.id.iv_carousel_2, "field 'mCarousel2'", ImageView.class);
    target.mCarousel3 = Utils.findRequiredViewAsType(source, R.id.iv_carousel_3, "field 'mCarousel3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuider = null;
    target.mCarousel1 = null;
    target.mCarousel2 = null;
    target.mCarousel3 = null;
  }
}
