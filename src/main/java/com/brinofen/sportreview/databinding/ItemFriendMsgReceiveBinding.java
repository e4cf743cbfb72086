/*
 * Gives typed access to the views of the received friend message row: the container, avatar, time
 * text and message text. Both inflate overloads build the tree and end in bind, which can also be
 * called alone on a view inflated elsewhere. bind resolves each child by ID in a fixed order,
 * stops at the first one that is missing and throws an exception that names it.
 */
package com.brinofen.sportreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinofen.sportreview.R;

public final class ItemFriendMsgReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout flContainer;

  @NonNull
  public final ImageFilterView imgAvatar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final AppCompatTextView txtMsg;

  /**
   * Private, so an instance can only come from bind, and bind constructs it only after every
   * field's view was found.
   */
  private ItemFriendMsgReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout flContainer, @NonNull ImageFilterView imgAvatar,
      @NonNull TextView tvTime, @NonNull AppCompatTextView txtMsg) {
    this.rootView = rootView;
    this.flContainer = flContainer;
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
  public static ItemFriendMsgReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendMsgReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout parameters; attaching
    // happens by hand next, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_friend_msg_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendMsgReceiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.flContainer;
      RelativeLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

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

      return new ItemFriendMsgReceiveBinding((ConstraintLayout) rootView, flContainer, imgAvatar,
          tvTime, txtMsg);
    }
    // Example: if flContainer and imgAvatar exist but tvTime is absent, id still holds
    // R.id.tvTime, so the message ends with its resource name in the form package:id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
