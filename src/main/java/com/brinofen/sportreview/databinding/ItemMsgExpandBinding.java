/*
 * Inflates the expandable message row and binds its arrow image and description text, exposing the
 * LinearLayout root also as containerExpand. Inflation goes through the three-argument inflate and
 * then bind. bind looks up imgArrow and then txtDesc and throws a NullPointerException naming the
 * first one missing.
 */
package com.brinofen.sportreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinofen.sportreview.R;

public final class ItemMsgExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerExpand;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView txtDesc;

  private ItemMsgExpandBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerExpand, @NonNull ImageView imgArrow,
      @NonNull TextView txtDesc) {
    this.rootView = rootView;
    this.containerExpand = containerExpand;
    this.imgArrow = imgArrow;
    this.txtDesc = txtDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgExpandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails first with
      // ClassCastException. containerExpand and getRoot then refer to the same view.
      LinearLayout containerExpand = (LinearLayout) rootView;

      // Searched before txtDesc, so if both are absent only imgArrow is reported.
      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      return new ItemMsgExpandBinding((LinearLayout) rootView, containerExpand, imgArrow, txtDesc);
    }
    // id names whichever lookup broke out, imgArrow or txtDesc, depending on which was null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
