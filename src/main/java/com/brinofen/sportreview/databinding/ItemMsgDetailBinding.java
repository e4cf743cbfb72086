/*
 * Inflates the message detail row and binds its description text, with the LinearLayout root
 * itself exposed as containerExpand. bind performs a single ID lookup and throws a
 * NullPointerException naming txtDesc if that view is absent.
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

public final class ItemMsgDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerExpand;

  @NonNull
  public final TextView txtDesc;

  private ItemMsgDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerExpand, @NonNull TextView txtDesc) {
    this.rootView = rootView;
    this.containerExpand = containerExpand;
    this.txtDesc = txtDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the container, so it is cast rather than looked up, and containerExpand and
      // getRoot return the same object. A root that is not a LinearLayout throws
      // ClassCastException here, before any lookup.
      LinearLayout containerExpand = (LinearLayout) rootView;

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      return new ItemMsgDetailBinding((LinearLayout) rootView, containerExpand, txtDesc);
    }
    // Only the txtDesc lookup can break out, so id is always R.id.txtDesc when this line runs, and
    // no other ID is ever named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
