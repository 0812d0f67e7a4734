/*
 * Binds ChronicDiseaseActivity's title label and forwards taps on the left title item to its
 * onClick(View). The left item is kept so unbind() can take its listener off.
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

public class ChronicDiseaseActivity_ViewBinding implements Unbinder {
  private ChronicDiseaseActivity target;

  private View viewTitleLeft;

  @UiThread
  public ChronicDiseaseActivity_ViewBinding(ChronicDiseaseActivity target) {
    // Searches the decor view, so the activity must have set its content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChronicDiseaseActivity_ViewBinding(final ChronicDiseaseActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // Throws IllegalStateException naming the onClick method if the layout has no left title item.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    viewTitleLeft = view;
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
    ChronicDiseaseActivity target = this.target;
    // A repeated unbind() ends here, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    // Removing the listener stops the view from holding the activity after unbinding.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
