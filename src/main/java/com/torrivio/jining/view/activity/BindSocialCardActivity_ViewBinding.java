/*
 * Connects a BindSocialCardActivity to its layout. The constructor finds five label and input
 * views and five clickable views in the given root, stores the typed views straight into the
 * activity's fields, and sends every click to the activity's single onClick(View). The clickable
 * views are also kept here so unbind() can detach their listeners. The constructor must run after
 * the activity's content view is set, and unbind() works only once, because it nulls target.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class BindSocialCardActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(); null marks the binding as cleared.
   */
  private BindSocialCardActivity target;

  /**
   * Kept only so unbind() can remove the listener; the same view also fills mRelationshipSelector.
   */
  private View viewRelationship;

  private View viewLastStep;

  private View viewTitleLeft;

  private View viewBind;

  private View viewSkip;

  @UiThread
  public BindSocialCardActivity_ViewBinding(BindSocialCardActivity target) {
    // Uses the window's decor view as the search root, so every required id must already be in the
    // inflated content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindSocialCardActivity_ViewBinding(final BindSocialCardActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mUserNameTx = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'mUserNameTx'", TextInputEditText.class);
    target.mIDCardTx = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'mIDCardTx'", TextInputEditText.class);
    target.mSocialCardTx = Utils.findRequiredViewAsType(source, R.id.social_card, "field 'mSocialCardTx'", TextInputEditText.class);
    target.mMobileNum = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileNum'", TextInputEditText.class);
    // findRequiredView throws IllegalStateException, naming this field and method, if the id is
    // absent; castView then checks that the view is a CheckedTextView.
    view = Utils.findRequiredView(source, R.id.ct_relationship, "field 'mRelationshipSelector' and method 'onClick'");
    target.mRelationshipSelector = Utils.castView(view, R.id.ct_relationship, "field 'mRelationshipSelector'", CheckedTextView.class);
    viewRelationship = view;
    // All five listeners forward to the same onClick, so the activity has to tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_step, "method 'onClick'");
    viewLastStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind, "method 'onClick'");
    viewBind = view;
    // The debouncing listener drops a second tap that arrives before the first has been
    // dispatched, so a quick double tap on bind reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.skip, "method 'onClick'");
    viewSkip = view;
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
    BindSocialCardActivity target = this.target;
    // A second unbind() fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mUserNameTx = null;
    target.mIDCardTx = null;
    target.mSocialCardTx = null;
    target.mMobileNum = null;
    target.mRelationshipSelector = null;

    // Each listener is removed before its reference is dropped, so the detached views no longer
    // point back to the activity through the anonymous listener.
    viewRelationship.setOnClickListener(null);
    viewRelationship = null;
    viewLastStep.setOnClickListener(null);
    viewLastStep = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
  }
}
