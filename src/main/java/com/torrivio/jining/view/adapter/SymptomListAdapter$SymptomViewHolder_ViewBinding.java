/*
 * Binds a symptom row's icon and title views to SymptomViewHolder's fields by id below source,
 * failing with an exception when either is missing or of another class. Unbind clears both fields,
 * and calling it a second time throws because target is already null.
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

public class SymptomListAdapter$SymptomViewHolder_ViewBinding implements Unbinder {
  private SymptomListAdapter.SymptomViewHolder target;

  @UiThread
  public SymptomListAdapter$SymptomViewHolder_ViewBinding(SymptomListAdapter.SymptomViewHolder target,
      View source) {
    this.target = target;

    target.mSymptomIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'mSymptomIcon'", ImageView.class);
    target.mSymptomName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mSymptomName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SymptomListAdapter.SymptomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSymptomIcon = null;
    target.mSymptomName = null;
  }
}
