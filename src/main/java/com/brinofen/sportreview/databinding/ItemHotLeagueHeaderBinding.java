/*
 * Gives typed access to the hot-league header layout: its root LinearLayout, the icon ImageView
 * and the title TextView. Both inflate overloads inflate the layout and pass its root to bind.
 * Callers can also call bind directly on a root that was inflated elsewhere. bind looks up each
 * required child and stops at the first one that is missing, throwing an error that names it;
 * otherwise it builds a holder whose fields never change. The containerHeader field is the root
 * itself, so it and getRoot return the same LinearLayout object.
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

public final class ItemHotLeagueHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerHeader;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtHotLeague;

  private ItemHotLeagueHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerHeader, @NonNull ImageView imgIcon,
      @NonNull TextView txtHotLeague) {
    this.rootView = rootView;
    this.containerHeader = containerHeader;
    this.imgIcon = imgIcon;
    this.txtHotLeague = txtHotLeague;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotLeagueHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotLeagueHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so it returns this layout's own root instead of parent, while
    // parent still supplies layout params. Attaching happens just below and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_hot_league_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotLeagueHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    LinearLayout containerHeader = (LinearLayout) rootView;

    // id outlives the labelled block so that the code after it can read which lookup failed.
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txtHotLeague;
      TextView txtHotLeague = ViewBindings.findChildViewById(rootView, id);
      if (txtHotLeague == null) {
        break missingId;
      }

      // This is reached only when both children were found. The cast requires the layout's top
      // element to be a LinearLayout.
      return new ItemHotLeagueHeaderBinding((LinearLayout) rootView, containerHeader, imgIcon,
          txtHotLeague);
    }
    // This runs only after a break. If both imgIcon and txtHotLeague are missing, only imgIcon is
    // named, because it is looked up first. The name comes back in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
