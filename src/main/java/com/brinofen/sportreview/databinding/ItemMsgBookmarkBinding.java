/*
 * Inflates the bookmarked message row, rooted in a LinearLayout, and binds its favourite icon,
 * from and to images and labels, date-time text and VS text. Inflation passes through the
 * three-argument inflate, which adds the root to the parent only when attachToParent is true and
 * then calls bind. bind resolves seven children by ID in declaration order and returns a binding
 * only when all are found. Otherwise it throws a NullPointerException naming the first missing ID.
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

public final class ItemMsgBookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFavourite;

  @NonNull
  public final ImageView imgFrom;

  @NonNull
  public final ImageView imgTo;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtTo;

  @NonNull
  public final TextView txtVS;

  /**
   * Private, and only bind calls it, passing each view by position. Swapping two same-typed
   * parameters in either place would bind the wrong views without any error.
   */
  private ItemMsgBookmarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFavourite,
      @NonNull ImageView imgFrom, @NonNull ImageView imgTo, @NonNull TextView txtDateTime,
      @NonNull TextView txtFrom, @NonNull TextView txtTo, @NonNull TextView txtVS) {
    this.rootView = rootView;
    this.imgFavourite = imgFavourite;
    this.imgFrom = imgFrom;
    this.imgTo = imgTo;
    this.txtDateTime = txtDateTime;
    this.txtFrom = txtFrom;
    this.txtTo = txtTo;
    this.txtVS = txtVS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams here; with attachToParent true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_msg_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgBookmarkBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup being tried, so when a null breaks out of this block the error
    // path below names that view.
    missingId: {
      id = R.id.imgFavourite;
      ImageView imgFavourite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavourite == null) {
        break missingId;
      }

      id = R.id.imgFrom;
      ImageView imgFrom = ViewBindings.findChildViewById(rootView, id);
      if (imgFrom == null) {
        break missingId;
      }

      id = R.id.imgTo;
      ImageView imgTo = ViewBindings.findChildViewById(rootView, id);
      if (imgTo == null) {
        break missingId;
      }

      id = R.id.txtDateTime;
      TextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtTo;
      TextView txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      id = R.id.txtVS;
      TextView txtVS = ViewBindings.findChildViewById(rootView, id);
      if (txtVS == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // every child was found.
      return new ItemMsgBookmarkBinding((LinearLayout) rootView, imgFavourite, imgFrom, imgTo,
          txtDateTime, txtFrom, txtTo, txtVS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
