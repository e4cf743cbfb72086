/*
 * Gives typed access to the home banner item. Its LinearLayout root holds plain views (the two
 * banner containers, the wave image, the date row and the date text) plus seven included
 * sub-layouts exposed as their own binding objects. inflate builds the tree and calls bind, which
 * walks twelve IDs in a fixed order. Plain views are typed and stored, while each included layout
 * is found as a bare View and passed to that layout's own bind. The holder is built only after
 * every lookup succeeds, and the first failure throws with that ID's name.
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

import com.brinofen.sportreview.R;

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a View: it is built by passing the view found under
   * R.id.aiPrediction to LayoutHomeBannerAiPredictionBinding.bind, so its children are resolved by
   * that class.
   */
  @NonNull
  public final LayoutHomeBannerAiPredictionBinding aiPrediction;

  /**
   * Same binding type as homePredictionStatus, but the two are separate objects, each built from
   * its own included view, so a change to that type affects both.
   */
  @NonNull
  public final LayoutHomeBannerDetailStatusBinding awayPredictionStatus;

  @NonNull
  public final ConstraintLayout clBannerDetail;

  @NonNull
  public final ConstraintLayout clBannerImage;

  @NonNull
  public final LayoutHomeBannerMatchResultBinding containerMatchResult;

  @NonNull
  public final LayoutHomeBannerDetailStatusBinding homePredictionStatus;

  @NonNull
  public final ImageView ivAiWave;

  @NonNull
  public final LayoutHomeBannerKdLogoBinding kdLogoWithName;

  @NonNull
  public final LayoutHomeBannerLeagueTitleBinding leagueTitle;

  @NonNull
  public final LinearLayout llMatchDateDetail;

  @NonNull
  public final TextView tvMatchDate;

  @NonNull
  public final LayoutHomeBannerZdLogoBinding zdLogoWithName;

  /**
   * Private, and bind is the only caller; it passes arguments in this parameter order, so a new
   * view must be added in both places at the matching position.
   */
  private ItemHomeBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHomeBannerAiPredictionBinding aiPrediction,
      @NonNull LayoutHomeBannerDetailStatusBinding awayPredictionStatus,
      @NonNull ConstraintLayout clBannerDetail, @NonNull ConstraintLayout clBannerImage,
      @NonNull LayoutHomeBannerMatchResultBinding containerMatchResult,
      @NonNull LayoutHomeBannerDetailStatusBinding homePredictionStatus,
      @NonNull ImageView ivAiWave, @NonNull LayoutHomeBannerKdLogoBinding kdLogoWithName,
      @NonNull LayoutHomeBannerLeagueTitleBinding leagueTitle,
      @NonNull LinearLayout llMatchDateDetail, @NonNull TextView tvMatchDate,
      @NonNull LayoutHomeBannerZdLogoBinding zdLogoWithName) {
    this.rootView = rootView;
    this.aiPrediction = aiPrediction;
    this.awayPredictionStatus = awayPredictionStatus;
    this.clBannerDetail = clBannerDetail;
    this.clBannerImage = clBannerImage;
    this.containerMatchResult = containerMatchResult;
    this.homePredictionStatus = homePredictionStatus;
    this.ivAiWave = ivAiWave;
    this.kdLogoWithName = kdLogoWithName;
    this.leagueTitle = leagueTitle;
    this.llMatchDateDetail = llMatchDateDetail;
    this.tvMatchDate = tvMatchDate;
    this.zdLogoWithName = zdLogoWithName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at the inflater; attachToParent only controls the manual addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.aiPrediction;
      // Looked up as a plain View and handed to the nested class on the following line; the null
      // check runs first, so that bind is never given null.
      View aiPrediction = ViewBindings.findChildViewById(rootView, id);
      if (aiPrediction == null) {
        break missingId;
      }
      // If this nested bind throws, the exception leaves this method directly and skips the
      // missingId handler below, so the message comes from the nested class.
      LayoutHomeBannerAiPredictionBinding aiPredictionBinding = LayoutHomeBannerAiPredictionBinding.bind(aiPrediction);

      id = R.id.awayPredictionStatus;
      View awayPredictionStatus = ViewBindings.findChildViewById(rootView, id);
      if (awayPredictionStatus == null) {
        break missingId;
      }
      LayoutHomeBannerDetailStatusBinding awayPredictionStatusBinding = LayoutHomeBannerDetailStatusBinding.bind(awayPredictionStatus);

      // Plain views are typed by the assignment target, so a view with this ID of an unrelated
      // class would throw ClassCastException here rather than yield null.
      id = R.id.clBannerDetail;
      ConstraintLayout clBannerDetail = ViewBindings.findChildViewById(rootView, id);
      if (clBannerDetail == null) {
        break missingId;
      }

      id = R.id.clBannerImage;
      ConstraintLayout clBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (clBannerImage == null) {
        break missingId;
      }

      id = R.id.containerMatchResult;
      View containerMatchResult = ViewBindings.findChildViewById(rootView, id);
      if (containerMatchResult == null) {
        break missingId;
      }
      LayoutHomeBannerMatchResultBinding containerMatchResultBinding = LayoutHomeBannerMatchResultBinding.bind(containerMatchResult);

      id = R.id.homePredictionStatus;
      View homePredictionStatus = ViewBindings.findChildViewById(rootView, id);
      if (homePredictionStatus == null) {
        break missingId;
      }
      LayoutHomeBannerDetailStatusBinding homePredictionStatusBinding = LayoutHomeBannerDetailStatusBinding.bind(homePredictionStatus);

      id = R.id.ivAiWave;
      ImageView ivAiWave = ViewBindings.findChildViewById(rootView, id);
      if (ivAiWave == null) {
        break missingId;
      }

      id = R.id.kdLogoWithName;
      View kdLogoWithName = ViewBindings.findChildViewById(rootView, id);
      if (kdLogoWithName == null) {
        break missingId;
      }
      LayoutHomeBannerKdLogoBinding kdLogoWithNameBinding = LayoutHomeBannerKdLogoBinding.bind(kdLogoWithName);

      id = R.id.leagueTitle;
      View leagueTitle = ViewBindings.findChildViewById(rootView, id);
      if (leagueTitle == null) {
        break missingId;
      }
      LayoutHomeBannerLeagueTitleBinding leagueTitleBinding = LayoutHomeBannerLeagueTitleBinding.bind(leagueTitle);

      id = R.id.llMatchDateDetail;
      LinearLayout llMatchDateDetail = ViewBindings.findChildViewById(rootView, id);
      if (llMatchDateDetail == null) {
        break missingId;
      }

      id = R.id.tvMatchDate;
      TextView tvMatchDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDate == null) {
        break missingId;
      }

      id = R.id.zdLogoWithName;
      View zdLogoWithName = ViewBindings.findChildViewById(rootView, id);
      if (zdLogoWithName == null) {
        break missingId;
      }
      LayoutHomeBannerZdLogoBinding zdLogoWithNameBinding = LayoutHomeBannerZdLogoBinding.bind(zdLogoWithName);

      // Reached only after all twelve lookups succeed; the LinearLayout cast throws
      // ClassCastException if the root is of another type.
      return new ItemHomeBannerBinding((LinearLayout) rootView, aiPredictionBinding,
          awayPredictionStatusBinding, clBannerDetail, clBannerImage, containerMatchResultBinding,
          homePredictionStatusBinding, ivAiWave, kdLogoWithNameBinding, leagueTitleBinding,
          llMatchDateDetail, tvMatchDate, zdLogoWithNameBinding);
    }
    // Example: with aiPrediction and awayPredictionStatus present but clBannerDetail missing, the
    // two nested bindings already built are discarded and the message names clBannerDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
