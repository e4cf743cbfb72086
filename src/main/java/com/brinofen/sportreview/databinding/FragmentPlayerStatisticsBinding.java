/*
 * Gives typed, non-null access to the children of the player statistics layout, whose root is a
 * NestedScrollView: three LinearLayouts and twenty-three TextViews. Both inflate overloads end in
 * bind. bind looks up each child by ID in a fixed order. It either builds an instance through the
 * private constructor or throws on the first ID it cannot find. An instance holds nothing but
 * these view references, all set once at construction. getRoot returns the root view that bind
 * received, so the caller can attach or return it.
 */
package com.brinofen.sportreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinofen.sportreview.R;

public final class FragmentPlayerStatisticsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which meets the ViewBinding contract with the
   * narrower NestedScrollView return type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public view field is final and assigned once in the constructor. bind calls the
   * constructor only after each lookup has returned a view, so none of these fields is null on a
   * built instance.
   */
  @NonNull
  public final LinearLayout containerHeader;

  @NonNull
  public final LinearLayout linFangshou;

  @NonNull
  public final LinearLayout linJinGong;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDefensive1;

  @NonNull
  public final TextView tvDefensive2;

  @NonNull
  public final TextView tvDefensive3;

  @NonNull
  public final TextView tvDefensive4;

  @NonNull
  public final TextView tvDefensive5;

  @NonNull
  public final TextView tvDefensive6;

  @NonNull
  public final TextView tvMg;

  @NonNull
  public final TextView tvMvp;

  @NonNull
  public final TextView tvOffensive1;

  @NonNull
  public final TextView tvOffensive2;

  @NonNull
  public final TextView tvOffensive3;

  @NonNull
  public final TextView tvOffensive4;

  @NonNull
  public final TextView tvOffensive5;

  @NonNull
  public final TextView tvOffensive6;

  @NonNull
  public final TextView tvOffensive7;

  @NonNull
  public final TextView tvOffensive8;

  @NonNull
  public final TextView tvOffensive9;

  @NonNull
  public final TextView tvPk;

  @NonNull
  public final TextView tvRedCard;

  @NonNull
  public final TextView tvYellowCard;

  @NonNull
  public final TextView tvYueWei;

  /**
   * Private, so bind is the only way to build an instance. Arguments map onto fields by position,
   * so adding a child needs a parameter here, a field, an assignment and a matching argument in
   * bind's call, all in the same order.
   */
  private FragmentPlayerStatisticsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout containerHeader, @NonNull LinearLayout linFangshou,
      @NonNull LinearLayout linJinGong, @NonNull TextView tvBack, @NonNull TextView tvComment,
      @NonNull TextView tvDefensive1, @NonNull TextView tvDefensive2,
      @NonNull TextView tvDefensive3, @NonNull TextView tvDefensive4,
      @NonNull TextView tvDefensive5, @NonNull TextView tvDefensive6, @NonNull TextView tvMg,
      @NonNull TextView tvMvp, @NonNull TextView tvOffensive1, @NonNull TextView tvOffensive2,
      @NonNull TextView tvOffensive3, @NonNull TextView tvOffensive4,
      @NonNull TextView tvOffensive5, @NonNull TextView tvOffensive6,
      @NonNull TextView tvOffensive7, @NonNull TextView tvOffensive8,
      @NonNull TextView tvOffensive9, @NonNull TextView tvPk, @NonNull TextView tvRedCard,
      @NonNull TextView tvYellowCard, @NonNull TextView tvYueWei) {
    this.rootView = rootView;
    this.containerHeader = containerHeader;
    this.linFangshou = linFangshou;
    this.linJinGong = linJinGong;
    this.tvBack = tvBack;
    this.tvComment = tvComment;
    this.tvDefensive1 = tvDefensive1;
    this.tvDefensive2 = tvDefensive2;
    this.tvDefensive3 = tvDefensive3;
    this.tvDefensive4 = tvDefensive4;
    this.tvDefensive5 = tvDefensive5;
    this.tvDefensive6 = tvDefensive6;
    this.tvMg = tvMg;
    this.tvMvp = tvMvp;
    this.tvOffensive1 = tvOffensive1;
    this.tvOffensive2 = tvOffensive2;
    this.tvOffensive3 = tvOffensive3;
    this.tvOffensive4 = tvOffensive4;
    this.tvOffensive5 = tvOffensive5;
    this.tvOffensive6 = tvOffensive6;
    this.tvOffensive7 = tvOffensive7;
    this.tvOffensive8 = tvOffensive8;
    this.tvOffensive9 = tvOffensive9;
    this.tvPk = tvPk;
    this.tvRedCard = tvRedCard;
    this.tvYellowCard = tvYellowCard;
    this.tvYueWei = tvYueWei;
  }

  /**
   * Covariant override: callers get the NestedScrollView without a cast, and it is the same view
   * that was passed to bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no parent to build the root's layout params from, and the
    // root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the inflater never attaches the view
    // itself. A non-null parent still lets it create layout params for the root, and attaching is
    // done by the addView below.
    View root = inflater.inflate(R.layout.fragment_player_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the freshly inflated root, after the optional addView.
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerStatisticsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A labeled block. Each failed lookup breaks out of it, which skips the return and falls
    // through to the throw. id is reassigned before every lookup so that, at that point, it holds
    // exactly the ID that failed. For example, if only tvComment is absent, the first four lookups
    // succeed, id becomes R.id.tvComment, and the exception names that ID.
    missingId: {
      // Lookups run in this fixed order, not in layout order. If several IDs are absent, only the
      // first one in this sequence is reported.
      id = R.id.containerHeader;
      // findChildViewById is generic, so the result is cast to LinearLayout on assignment. A view
      // with this ID but of another type throws ClassCastException here instead of reaching the
      // missing-ID path.
      LinearLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.linFangshou;
      LinearLayout linFangshou = ViewBindings.findChildViewById(rootView, id);
      if (linFangshou == null) {
        break missingId;
      }

      id = R.id.linJinGong;
      LinearLayout linJinGong = ViewBindings.findChildViewById(rootView, id);
      if (linJinGong == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDefensive1;
      TextView tvDefensive1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDefensive1 == null) {
        break missingId;
      }

      id = R.id.tvDefensive2;
      TextView tvDefensive2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDefensive2 == null) {
        break missingId;
      }

      id = R.id.tvDefensive3;
      TextView tvDefensive3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDefensive3 == null) {
        break missingId;
      }

      id = R.id.tvDefensive4;
      TextView tvDefensive4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDefensive4 == null) {
        break missingId;
      }

      id = R.id.tvDefensive5;
      TextView tvDefensive5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDefensive5 == null) {
        break missingId;
      }

      id = R.id.tvDefensive6;
      TextView tvDefensive6 = ViewBindings.findChildViewById(rootView, id);
      if (tvDefensive6 == null) {
        break missingId;
      }

      id = R.id.tvMg;
      TextView tvMg = ViewBindings.findChildViewById(rootView, id);
      if (tvMg == null) {
        break missingId;
      }

      id = R.id.tvMvp;
      TextView tvMvp = ViewBindings.findChildViewById(rootView, id);
      if (tvMvp == null) {
        break missingId;
      }

      id = R.id.tvOffensive1;
      TextView tvOffensive1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOffensive1 == null) {
        break missingId;
      }

      id = R.id.tvOffensive2;
      TextView tvOffensive2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOffensive2 == null) {
        break missingId;
      }

      id = R.id.tvOffensive3;
      TextView tvOffensive3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOffensive3 == null) {
        break missingId;
      }

      id = R.id.tvOffensive4;
      TextView tvOffensive4 = ViewBindings.findChildViewById(rootView, id);
      if (tvOffensive4 == null) {
        break missingId;
      }

      id = R.id.tvOffensive5;
      TextView tvOffensive5 = ViewBindings.findChildViewById(rootView, id);
      if (tvOffensive5 == null) {
        break missingId;
      }

      id = R.id.tvOffensive6;
      TextView tvOffensive6 = ViewBindings.findChildViewById(rootView, id);
      if (tvOffensive6 == null) {
        break missingId;
      }

      id = R.id.tvOffensive7;
      TextView tvOffensive7 = ViewBindings.findChildViewById(rootView, id);
      if (tvOffensive7 == null) {
        break missingId;
      }

      id = R.id.tvOffensive8;
      TextView tvOffensive8 = ViewBindings.findChildViewById(rootView, id);
      if (tvOffensive8 == null) {
        break missingId;
      }

      id = R.id.tvOffensive9;
      TextView tvOffensive9 = ViewBindings.findChildViewById(rootView, id);
      if (tvOffensive9 == null) {
        break missingId;
      }

      id = R.id.tvPk;
      TextView tvPk = ViewBindings.findChildViewById(rootView, id);
      if (tvPk == null) {
        break missingId;
      }

      id = R.id.tvRedCard;
      TextView tvRedCard = ViewBindings.findChildViewById(rootView, id);
      if (tvRedCard == null) {
        break missingId;
      }

      id = R.id.tvYellowCard;
      TextView tvYellowCard = ViewBindings.findChildViewById(rootView, id);
      if (tvYellowCard == null) {
        break missingId;
      }

      id = R.id.tvYueWei;
      TextView tvYueWei = ViewBindings.findChildViewById(rootView, id);
      if (tvYueWei == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView. Any other root type throws
      // ClassCastException, even after every lookup has succeeded.
      return new FragmentPlayerStatisticsBinding((NestedScrollView) rootView, containerHeader,
          linFangshou, linJinGong, tvBack, tvComment, tvDefensive1, tvDefensive2, tvDefensive3,
          tvDefensive4, tvDefensive5, tvDefensive6, tvMg, tvMvp, tvOffensive1, tvOffensive2,
          tvOffensive3, tvOffensive4, tvOffensive5, tvOffensive6, tvOffensive7, tvOffensive8,
          tvOffensive9, tvPk, tvRedCard, tvYellowCard, tvYueWei);
    }
    // The local variable can share the label's name because Java keeps labels and variables in
    // separate namespaces. getResourceName turns the numeric ID into its full name, of the form
    // package:id/entry, so the message shows a readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name, so a layout that lacks a
    // required child fails at bind time instead of on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
