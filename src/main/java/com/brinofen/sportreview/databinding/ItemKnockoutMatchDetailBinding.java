/*
 * Gives typed access to a knockout match detail row: the root ConstraintLayout plus sixteen child
 * views covering home and away containers, avatars, team names, scores, penalty scores, and the
 * live, AI and chat elements. Both inflate overloads end in bind, and callers can also run bind on
 * a root inflated elsewhere. bind looks up the sixteen children in a fixed order and stops at the
 * first one missing, throwing an error with its ID; only a complete set produces a holder. Every
 * field is final, so a holder stays tied to the one view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brinofen.sportreview.R;

public final class ItemKnockoutMatchDetailBinding implements ViewBinding {
  /**
   * This stays private and is exposed through getRoot, which meets the ViewBinding contract with
   * the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerAway;

  @NonNull
  public final LinearLayout containerChat;

  /**
   * This is a child found by ID. Because the lookup searches only below the root, it is always a
   * different object from rootView, even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout containerDetail;

  @NonNull
  public final LinearLayout containerHome;

  @NonNull
  public final LinearLayout containerScore;

  @NonNull
  public final ImageView imgAI;

  /**
   * ShapeableImageView is a Material Components class that extends ImageView, so code needing only
   * ImageView behaviour can treat both avatars as ImageViews.
   */
  @NonNull
  public final ShapeableImageView imgAvatarAway;

  @NonNull
  public final ShapeableImageView imgAvatarHome;

  @NonNull
  public final ImageView imgLive;

  @NonNull
  public final LinearLayout linPenaltyScore;

  @NonNull
  public final TextView txtAwayPenaltyScore;

  @NonNull
  public final TextView txtAwayScore;

  @NonNull
  public final TextView txtAwayTeamName;

  @NonNull
  public final TextView txtHomePenaltyScore;

  @NonNull
  public final TextView txtHomeScore;

  @NonNull
  public final TextView txtHomeTeamName;

  /**
   * The constructor is private, so a holder can only come from bind, which passes a non-null view
   * for every argument.
   */
  private ItemKnockoutMatchDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerAway, @NonNull LinearLayout containerChat,
      @NonNull ConstraintLayout containerDetail, @NonNull LinearLayout containerHome,
      @NonNull LinearLayout containerScore, @NonNull ImageView imgAI,
      @NonNull ShapeableImageView imgAvatarAway, @NonNull ShapeableImageView imgAvatarHome,
      @NonNull ImageView imgLive, @NonNull LinearLayout linPenaltyScore,
      @NonNull TextView txtAwayPenaltyScore, @NonNull TextView txtAwayScore,
      @NonNull TextView txtAwayTeamName, @NonNull TextView txtHomePenaltyScore,
      @NonNull TextView txtHomeScore, @NonNull TextView txtHomeTeamName) {
    this.rootView = rootView;
    this.containerAway = containerAway;
    this.containerChat = containerChat;
    this.containerDetail = containerDetail;
    this.containerHome = containerHome;
    this.containerScore = containerScore;
    this.imgAI = imgAI;
    this.imgAvatarAway = imgAvatarAway;
    this.imgAvatarHome = imgAvatarHome;
    this.imgLive = imgLive;
    this.linPenaltyScore = linPenaltyScore;
    this.txtAwayPenaltyScore = txtAwayPenaltyScore;
    this.txtAwayScore = txtAwayScore;
    this.txtAwayTeamName = txtAwayTeamName;
    this.txtHomePenaltyScore = txtHomePenaltyScore;
    this.txtHomeScore = txtHomeScore;
    this.txtHomeTeamName = txtHomeTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnockoutMatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnockoutMatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so it returns this layout's root instead of parent, while parent
    // still supplies layout params. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.item_knockout_match_detail, parent, false);
    // When this is true, parent must be non-null or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnockoutMatchDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The lookup order decides only which ID gets reported. For example, if both imgLive and
    // txtHomeScore are absent, the break at imgLive fires first and imgLive is the ID named.
    missingId: {
      id = R.id.containerAway;
      LinearLayout containerAway = ViewBindings.findChildViewById(rootView, id);
      if (containerAway == null) {
        break missingId;
      }

      id = R.id.containerChat;
      LinearLayout containerChat = ViewBindings.findChildViewById(rootView, id);
      if (containerChat == null) {
        break missingId;
      }

      id = R.id.containerDetail;
      // findChildViewById is generic, so the type check happens at this assignment. A view of
      // another class under this ID throws a ClassCastException here rather than returning null.
      ConstraintLayout containerDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerDetail == null) {
        break missingId;
      }

      id = R.id.containerHome;
      LinearLayout containerHome = ViewBindings.findChildViewById(rootView, id);
      if (containerHome == null) {
        break missingId;
      }

      id = R.id.containerScore;
      LinearLayout containerScore = ViewBindings.findChildViewById(rootView, id);
      if (containerScore == null) {
        break missingId;
      }

      id = R.id.imgAI;
      ImageView imgAI = ViewBindings.findChildViewById(rootView, id);
      if (imgAI == null) {
        break missingId;
      }

      id = R.id.imgAvatarAway;
      // Both avatars must resolve to ShapeableImageView, not just ImageView, for the same reason.
      ShapeableImageView imgAvatarAway = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarAway == null) {
        break missingId;
      }

      id = R.id.imgAvatarHome;
      ShapeableImageView imgAvatarHome = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarHome == null) {
        break missingId;
      }

      id = R.id.imgLive;
      ImageView imgLive = ViewBindings.findChildViewById(rootView, id);
      if (imgLive == null) {
        break missingId;
      }

      id = R.id.linPenaltyScore;
      LinearLayout linPenaltyScore = ViewBindings.findChildViewById(rootView, id);
      if (linPenaltyScore == null) {
        break missingId;
      }

      id = R.id.txtAwayPenaltyScore;
      TextView txtAwayPenaltyScore = ViewBindings.findChildViewById(rootView, id);
      if (txtAwayPenaltyScore == null) {
        break missingId;
      }

      id = R.id.txtAwayScore;
      TextView txtAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (txtAwayScore == null) {
        break missingId;
      }

      id = R.id.txtAwayTeamName;
      TextView txtAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (txtAwayTeamName == null) {
        break missingId;
      }

      id = R.id.txtHomePenaltyScore;
      TextView txtHomePenaltyScore = ViewBindings.findChildViewById(rootView, id);
      if (txtHomePenaltyScore == null) {
        break missingId;
      }

      id = R.id.txtHomeScore;
      TextView txtHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeScore == null) {
        break missingId;
      }

      id = R.id.txtHomeTeamName;
      TextView txtHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeTeamName == null) {
        break missingId;
      }

      // This is reached only after all sixteen lookups succeed. The root cast requires the
      // layout's top element to be a ConstraintLayout.
      return new ItemKnockoutMatchDetailBinding((ConstraintLayout) rootView, containerAway,
          containerChat, containerDetail, containerHome, containerScore, imgAI, imgAvatarAway,
          imgAvatarHome, imgLive, linPenaltyScore, txtAwayPenaltyScore, txtAwayScore,
          txtAwayTeamName, txtHomePenaltyScore, txtHomeScore, txtHomeTeamName);
    }
    // This runs only after a break. id still holds the failed lookup, and the resource name comes
    // back as package:id/entry, for example ending in id/imgLive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
