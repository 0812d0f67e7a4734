/*
 * Binds DownLoadActivity's seven view fields from its layout and sends clicks on the two buttons
 * and the left title view to the activity's single onClick, which switches on the view id. unbind
 * nulls those fields and detaches the three listeners.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class DownLoadActivity_ViewBinding implements Unbinder {
  private DownLoadActivity target;

  private View titleLeftView;

  private View btnQryView;

  private View btnOthView;

  @UiThread
  public DownLoadActivity_ViewBinding(DownLoadActivity target) {
    // Searches the activity's decor view, so the activity must already have set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownLoadActivity_ViewBinding(final DownLoadActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // Each button is both a field and a click target, so one lookup feeds castView and the
    // listener, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_qry, "field 'btnQry' and method 'onClick'");
    target.btnQry = Utils.castView(view, R.id.btn_qry, "field 'btnQry'", Button.class);
    btnQryView = view;
    // ButterKnife's debouncing listener ignores a further click in the same frame, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_oth, "field 'btnOth' and method 'onClick'");
    target.btnOth = Utils.castView(view, R.id.btn_oth, "field 'btnOth'", Button.class);
    btnOthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.progesss = Utils.findRequiredViewAsType(source, R.id.progesss, "field 'progesss'", ProgressBar.class);
    // The left title view has only a listener and no field.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    titleLeftView = view;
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
    DownLoadActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.imgIcon = null;
    target.txtStatus = null;
    target.txtTitle = null;
    target.btnQry = null;
    target.btnOth = null;
    target.progesss = null;

    // The anonymous listeners capture the activity, so they are removed to stop the views from
    // referring to it after unbinding.
    btnQryView.setOnClickListener(null);
    btnQryView = null;
    btnOthView.setOnClickListener(null);
    btnOthView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
