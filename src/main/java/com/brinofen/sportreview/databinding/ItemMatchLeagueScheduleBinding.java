/*
 * Inflates the league schedule group layout and binds its arrow image, nested RecyclerView and
 * league title into one object. Inflation goes through the three-argument inflate, which attaches
 * only on request and then calls bind. bind throws a NullPointerException naming the first missing
 * ID, so every returned binding holds three non-null views.
 */
package com.brinofen.sportreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinofen.sportreview.R;

public final class ItemMatchLeagueScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  /**
   * A RecyclerView nested in the row; this binding only holds the reference and sets no adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtLeague;

  private ItemMatchLeagueScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArrow, @NonNull RecyclerView recyclerView, @NonNull TextView txtLeague) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.recyclerView = recyclerView;
    this.txtLeague = txtLeague;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchLeagueScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchLeagueScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_match_league_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchLeagueScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order imgArrow, recyclerView, txtLeague, and a null result breaks out
    // with id naming that view. The root must be a ConstraintLayout for the cast in the return
    // statement.
    missingId: {
      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtLeague;
      TextView txtLeague = ViewBindings.findChildViewById(rootView, id);
      if (txtLeague == null) {
        break missingId;
      }

      return new ItemMatchLeagueScheduleBinding((ConstraintLayout) rootView, imgArrow, recyclerView,
          txtLeague);
    }
    // Reached only after a break, for example with id equal to R.id.recyclerView when that view is
    // absent from the tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
