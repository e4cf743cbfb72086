/*
 * Gives typed access to the views of the sent message row: avatar, time text and message text,
 * without the extra container the received row binds. inflate builds the tree and hands its root
 * to bind. bind checks the three children in that order and throws for the first one it cannot
 * find.
 */
package com.brinofen.sportreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinofen.sportreview.R;

public final class ItemFriendMsgSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imgAvatar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final AppCompatTextView txtMsg;

  private ItemFriendMsgSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imgAvatar, @NonNull TextView tvTime,
      @NonNull AppCompatTextView txtMsg) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.tvTime = tvTime;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendMsgSendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have no parent to produce layout
    // parameters from, so the inflater drops them; pass the list's parent to the other overload to
    // keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendMsgSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_friend_msg_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendMsgSendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.imgAvatar;
      ImageFilterView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      AppCompatTextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, even after
      // all three lookups have succeeded.
      return new ItemFriendMsgSendBinding((ConstraintLayout) rootView, imgAvatar, tvTime, txtMsg);
    }
    // getResourceName turns the int in id back into a readable name for the message; the exception
    // type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
