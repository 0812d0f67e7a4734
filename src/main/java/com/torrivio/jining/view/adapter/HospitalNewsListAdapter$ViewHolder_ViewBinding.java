/*
 * Connects the logo, title and date fields of a HospitalNewsListAdapter.ViewHolder to the views in
 * a row and sets them back to null on unbind. All three are found before the constructor returns.
 * unbind then works once, and a later call throws IllegalStateException.
 */
package com.torrivio.jining.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class HospitalNewsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HospitalNewsListAdapter.ViewHolder target;

  @UiThread
  public HospitalNewsListAdapter$ViewHolder_ViewBinding(HospitalNewsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when the row lacks this id or holds a view of another class here.
    target.mHospitalNewsLogo = Utils.findRequiredViewAsType(source, R.id.iv_hospital_news, "field 'mHospitalNewsLogo'", ImageView.class);
    target.mHospitalNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_hospital_news_title, "field 'mHospitalNewsTitle'", TextView.class);
    target.mHospitalNewsData = Utils.findRequiredViewAsType(source, R.id.tv_hospital_news_data, "field 'mHospitalNewsData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalNewsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHospitalNewsLogo = null;
    target.mHospitalNewsTitle = null;
    target.mHospitalNewsData = null;
  }
}
