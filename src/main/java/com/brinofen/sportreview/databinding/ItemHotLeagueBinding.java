/*
 * Gives typed access to the league image and league name text of the hot league item. inflate
 * builds the item and calls bind, which finds imgLeague, then txtLeagueName, and builds the holder
 * only when both are present.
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

public final class ItemHotLeagueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLeague;

  @NonNull
  public final TextView txtLeagueName;

  private ItemHotLeagueBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLeague,
      @NonNull TextView txtLeagueName) {
    this.rootView = rootView;
    this.imgLeague = imgLeague;
    this.txtLeagueName = txtLeagueName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root element's layout_ attributes with no parent to turn them into
    // layout parameters, so the inflater discards them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotLeagueBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.imgLeague;
      ImageView imgLeague = ViewBindings.findChildViewById(rootView, id);
      if (imgLeague == null) {
        break missingId;
      }

      // Reached only when imgLeague was found; if this lookup fails, the message names
      // txtLeagueName.
      id = R.id.txtLeagueName;
      TextView txtLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (txtLeagueName == null) {
        break missingId;
      }

      return new ItemHotLeagueBinding((LinearLayout) rootView, imgLeague, txtLeagueName);
    }
    // Example: in a tree holding neither view, the first check breaks out, id is R.id.imgLeague,
    // and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
