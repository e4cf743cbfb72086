/*
 * Inflates the league match detail row and resolves its named child views into one immutable
 * object. Both inflate overloads reach the three-argument inflate. That method inflates without
 * attaching, adds the root to the parent only when asked, and then hands the root to bind. bind
 * looks up each required child by ID in a fixed order and calls the private constructor only when
 * every lookup succeeds. If a child is missing, it throws a NullPointerException naming the first
 * absent ID, so a returned binding never holds a null view.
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

public final class ItemMatchLeagueDetailBinding implements ViewBinding {
  /**
   * The outermost ConstraintLayout, kept private and exposed only through getRoot; it is the view
   * passed to bind, not one found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout containerAway;

  @NonNull
  public final LinearLayout containerChat;

  /**
   * A ConstraintLayout nested inside the row and found by ID, distinct from the private root even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout containerDetail;

  @NonNull
  public final LinearLayout containerHome;

  @NonNull
  public final LinearLayout containerScore;

  @NonNull
  public final LinearLayout containerTime;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgAI;

  @NonNull
  public final ShapeableImageView imgAvatarAway;

  @NonNull
  public final ShapeableImageView imgAvatarHome;

  @NonNull
  public final ImageView imgFavourite;

  @NonNull
  public final ImageView imgLive;

  @NonNull
  public final TextView txtAwayScore;

  @NonNull
  public final TextView txtAwayTeamName;

  @NonNull
  public final TextView txtHomeScore;

  @NonNull
  public final TextView txtHomeTeamName;

  @NonNull
  public final TextView txtMatchStatus;

  @NonNull
  public final TextView txtMatchTime;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   * Arguments are positional, so swapping two neighbours of the same type in either place would
   * bind the wrong views without any error.
   */
  private ItemMatchLeagueDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull LinearLayout containerAway,
      @NonNull LinearLayout containerChat, @NonNull ConstraintLayout containerDetail,
      @NonNull LinearLayout containerHome, @NonNull LinearLayout containerScore,
      @NonNull LinearLayout containerTime, @NonNull View divider, @NonNull ImageView imgAI,
      @NonNull ShapeableImageView imgAvatarAway, @NonNull ShapeableImageView imgAvatarHome,
      @NonNull ImageView imgFavourite, @NonNull ImageView imgLive, @NonNull TextView txtAwayScore,
      @NonNull TextView txtAwayTeamName, @NonNull TextView txtHomeScore,
      @NonNull TextView txtHomeTeamName, @NonNull TextView txtMatchStatus,
      @NonNull TextView txtMatchTime) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.containerAway = containerAway;
    this.containerChat = containerChat;
    this.containerDetail = containerDetail;
    this.containerHome = containerHome;
    this.containerScore = containerScore;
    this.containerTime = containerTime;
    this.divider = divider;
    this.imgAI = imgAI;
    this.imgAvatarAway = imgAvatarAway;
    this.imgAvatarHome = imgAvatarHome;
    this.imgFavourite = imgFavourite;
    this.imgLive = imgLive;
    this.txtAwayScore = txtAwayScore;
    this.txtAwayTeamName = txtAwayTeamName;
    this.txtHomeScore = txtHomeScore;
    this.txtHomeTeamName = txtHomeTeamName;
    this.txtMatchStatus = txtMatchStatus;
    this.txtMatchTime = txtMatchTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchLeagueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build LayoutParams from and the
    // root's layout_ attributes from XML are not applied; the result is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchLeagueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching LayoutParams, and attachment is
    // done by addView below. If attachToParent is true while parent is null, that addView call
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_match_league_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchLeagueDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block and skips the return, so control falls
    // through to the error path with id still set to the ID that failed.
    missingId: {
      // id is set before every lookup so the error path can name the missing view; the first null
      // stops the search, so later missing views go unreported.
      id = R.id.bottomDivider;
      // findChildViewById searches the views below rootView, not rootView itself, and returns the
      // type the assignment asks for, so a view with this ID but another class throws
      // ClassCastException.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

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

      id = R.id.containerTime;
      LinearLayout containerTime = ViewBindings.findChildViewById(rootView, id);
      if (containerTime == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgAI;
      ImageView imgAI = ViewBindings.findChildViewById(rootView, id);
      if (imgAI == null) {
        break missingId;
      }

      id = R.id.imgAvatarAway;
      ShapeableImageView imgAvatarAway = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarAway == null) {
        break missingId;
      }

      id = R.id.imgAvatarHome;
      ShapeableImageView imgAvatarHome = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarHome == null) {
        break missingId;
      }

      id = R.id.imgFavourite;
      ImageView imgFavourite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavourite == null) {
        break missingId;
      }

      id = R.id.imgLive;
      ImageView imgLive = ViewBindings.findChildViewById(rootView, id);
      if (imgLive == null) {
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

      id = R.id.txtMatchStatus;
      TextView txtMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchStatus == null) {
        break missingId;
      }

      id = R.id.txtMatchTime;
      TextView txtMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchTime == null) {
        break missingId;
      }

      return new ItemMatchLeagueDetailBinding((ConstraintLayout) rootView, bottomDivider,
          containerAway, containerChat, containerDetail, containerHome, containerScore,
          containerTime, divider, imgAI, imgAvatarAway, imgAvatarHome, imgFavourite, imgLive,
          txtAwayScore, txtAwayTeamName, txtHomeScore, txtHomeTeamName, txtMatchStatus,
          txtMatchTime);
    }
    // Reached only through a break. Example: if the layout lacks containerAway, id holds
    // R.id.containerAway and getResourceName yields a name of the form package:id/containerAway,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
