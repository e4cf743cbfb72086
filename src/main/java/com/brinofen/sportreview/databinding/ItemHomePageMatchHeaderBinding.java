/*
 * Gives typed access to the home page match header row: the header container, the collapse and
 * state images, and the description text. inflate builds the row and calls bind. bind takes the
 * container from the root itself, looks up the other three views by ID and throws for the first
 * one missing.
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

public final class ItemHomePageMatchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the one getRoot returns, since bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout containerHeader;

  @NonNull
  public final ImageView imgCollapse;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final TextView txtDesc;

  private ItemHomePageMatchHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerHeader, @NonNull ImageView imgCollapse,
      @NonNull ImageView imgState, @NonNull TextView txtDesc) {
    this.rootView = rootView;
    this.containerHeader = containerHeader;
    this.imgCollapse = imgCollapse;
    this.imgState = imgState;
    this.txtDesc = txtDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageMatchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageMatchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_page_match_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageMatchHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // The container is the root view, not a child, so it is cast directly with no lookup;
      // ViewBindings.findChildViewById searches only the root's children and would not match the
      // root's own ID.
      LinearLayout containerHeader = (LinearLayout) rootView;

      id = R.id.imgCollapse;
      ImageView imgCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imgCollapse == null) {
        break missingId;
      }

      id = R.id.imgState;
      ImageView imgState = ViewBindings.findChildViewById(rootView, id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      return new ItemHomePageMatchHeaderBinding((LinearLayout) rootView, containerHeader,
          imgCollapse, imgState, txtDesc);
    }
    // Only three lookups can fail, so id here is R.id.imgCollapse, R.id.imgState or R.id.txtDesc;
    // if the root is not a LinearLayout, the cast above throws ClassCastException first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
