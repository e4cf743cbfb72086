/*
 * Inflates the match message row and binds its ten named children: two ShapeableImageView images,
 * imgFrom and imgTo, three more images, the VS label, and the date, time, from and to texts. Both
 * inflate overloads reach the three-argument form, which inflates without attaching, adds the root
 * to the parent only when attachToParent is true, and calls bind. bind looks up each child by ID,
 * keeping the ID being tried in id, and calls the private constructor once all ten are found. On
 * the first missing child it throws a NullPointerException carrying that ID's resource name.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.brinofen.sportreview.R;

public final class ItemMsgMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imgFrom;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final ImageView imgPredict;

  @NonNull
  public final ImageView imgTeam;

  @NonNull
  public final ShapeableImageView imgTo;

  @NonNull
  public final TextView tvVs;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTo;

  /**
   * Called only from bind, with every view non-null. Parameter order must match the argument order
   * in bind, because several neighbouring parameters share a type and a swap would not be caught.
   */
  private ItemMsgMatchBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView imgFrom,
      @NonNull ImageView imgHistory, @NonNull ImageView imgPredict, @NonNull ImageView imgTeam,
      @NonNull ShapeableImageView imgTo, @NonNull TextView tvVs, @NonNull TextView txtDate,
      @NonNull TextView txtFrom, @NonNull TextView txtTime, @NonNull TextView txtTo) {
    this.rootView = rootView;
    this.imgFrom = imgFrom;
    this.imgHistory = imgHistory;
    this.imgPredict = imgPredict;
    this.imgTeam = imgTeam;
    this.imgTo = imgTo;
    this.tvVs = tvVs;
    this.txtDate = txtDate;
    this.txtFrom = txtFrom;
    this.txtTime = txtTime;
    this.txtTo = txtTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the row comes back detached. The root's layout_ attributes
    // are not applied, because the inflater has no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgMatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgFrom;
      // A view found under imgFrom that is not a ShapeableImageView throws ClassCastException
      // here, since findChildViewById returns the type the assignment asks for.
      ShapeableImageView imgFrom = ViewBindings.findChildViewById(rootView, id);
      if (imgFrom == null) {
        break missingId;
      }

      id = R.id.imgHistory;
      ImageView imgHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.imgPredict;
      ImageView imgPredict = ViewBindings.findChildViewById(rootView, id);
      if (imgPredict == null) {
        break missingId;
      }

      id = R.id.imgTeam;
      ImageView imgTeam = ViewBindings.findChildViewById(rootView, id);
      if (imgTeam == null) {
        break missingId;
      }

      id = R.id.imgTo;
      ShapeableImageView imgTo = ViewBindings.findChildViewById(rootView, id);
      if (imgTo == null) {
        break missingId;
      }

      id = R.id.tvVs;
      TextView tvVs = ViewBindings.findChildViewById(rootView, id);
      if (tvVs == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTo;
      TextView txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; the cast runs only after all ten lookups have
      // succeeded.
      return new ItemMsgMatchBinding((LinearLayout) rootView, imgFrom, imgHistory, imgPredict,
          imgTeam, imgTo, tvVs, txtDate, txtFrom, txtTime, txtTo);
    }
    // Example: a tree lacking txtTime breaks out with id set to R.id.txtTime, so the exception
    // message ends with the resource name for txtTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
