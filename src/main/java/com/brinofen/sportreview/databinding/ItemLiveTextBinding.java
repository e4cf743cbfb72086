/*
 * Gives typed access to a live-text row: a LinearLayout root holding a message TextView and a time
 * TextView. The inflate overloads inflate the layout and pass its root to bind, and callers may
 * also call bind on an existing root. bind resolves txtMsg first and then txtTime, throwing at the
 * first one that is missing; otherwise it returns a holder with final fields.
 */
package com.brinofen.sportreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinofen.sportreview.R;

public final class ItemLiveTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTime;

  private ItemLiveTextBinding(@NonNull LinearLayout rootView, @NonNull TextView txtMsg,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.txtMsg = txtMsg;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this row's root rather than parent, and parent still supplies
    // layout params. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_live_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveTextBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.txtMsg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // This is reached only if txtMsg was found. If both views are missing, only txtMsg is
      // reported.
      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ItemLiveTextBinding((LinearLayout) rootView, txtMsg, txtTime);
    }
    // This runs only after a break; the reported name has the form package:id/txtMsg or
    // package:id/txtTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
