/*
 * Binds the dialog's image and version views into its fields and routes image clicks to onClick.
 * The DebouncingOnClickListener drops clicks that arrive in quick succession. unbind clears the
 * fields and the click listener, and may be called only once.
 */
package com.torrivio.jining.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class ShowPicDialog_ViewBinding implements Unbinder {
  private ShowPicDialog target;

  /**
   * Kept so that unbind can remove the click listener from the same view after the dialog's fields
   * are cleared.
   */
  private View imageClickView;

  @UiThread
  public ShowPicDialog_ViewBinding(ShowPicDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPicDialog_ViewBinding(final ShowPicDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; if the view is missing, this throws
    // and names both uses.
    view = Utils.findRequiredView(source, R.id.img, "field 'mImageView' and method 'onClick'");
    target.mImageView = Utils.castView(view, R.id.img, "field 'mImageView'", ImageView.class);
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mVersionTx = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersionTx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPicDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mVersionTx = null;

    imageClickView.setOnClickListener(null);
    imageClickView = null;
  }
}
