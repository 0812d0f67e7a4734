/*
 * Links a message list row holder to its layout: the constructor stores the type, text, time, icon
 * and unread-count views found by id into the holder, and unbind nulls all five once, throwing if
 * called again.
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

public class RecyclerMessageListAdapter$MessageItemHolder_ViewBinding implements Unbinder {
  private RecyclerMessageListAdapter.MessageItemHolder target;

  @UiThread
  public RecyclerMessageListAdapter$MessageItemHolder_ViewBinding(
      RecyclerMessageListAdapter.MessageItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view has another class; the quoted name is
    // put into that error.
    target.mMessageType = Utils.findRequiredViewAsType(source, R.id.tv_message_type, "field 'mMessageType'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessage'", TextView.class);
    target.mMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'mMessageTime'", TextView.class);
    target.mMessageIcon = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mMessageIcon'", ImageView.class);
    target.mMessageNoRead = Utils.findRequiredViewAsType(source, R.id.tv_no_read_total, "field 'mMessageNoRead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerMessageListAdapter.MessageItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the guard above catch a second unbind.
    this.target = null;

    target.mMessageType = null;
    target.mMessage = null;
    target.mMessageTime = null;
    target.mMessageIcon = null;
    target.mMessageNoRead = null;
  }
}
