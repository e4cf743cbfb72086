/*
 * Gives typed, non-null access to thirty named children of the schedule layout, whose root is a
 * ConstraintLayout. They are a HorizontalScrollView, six LinearLayouts, five plain Views, three
 * ImageViews, a RecyclerView, a LottieSwipeRefreshLayout, a StatusBar, eleven TextViews and an
 * included toolbar. The toolbar is the only child held as a nested binding: its view is found like
 * the others, then passed to LayoutToolBarBinding.bind. inflate creates the view, optionally adds
 * it to the parent, then calls bind. bind looks up each ID in a fixed order and either builds the
 * instance through the private constructor or throws, naming the first missing ID.
 */
package com.brinofen.sportreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinofen.sportreview.R;
import com.brinofen.sportreview.component.LottieSwipeRefreshLayout;
import com.brinofen.sportreview.component.StatusBar;

public final class FragmentScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView containerDate;

  @NonNull
  public final LinearLayout containerFifth;

  @NonNull
  public final LinearLayout containerFirst;

  @NonNull
  public final LinearLayout containerFourth;

  @NonNull
  public final LinearLayout containerMenu;

  @NonNull
  public final LinearLayout containerSecond;

  @NonNull
  public final LinearLayout containerThird;

  /**
   * The five dividers are typed as plain View, so their lookups only require that a view with the
   * ID exists, whatever its class.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgLive;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LottieSwipeRefreshLayout refreshLayout;

  @NonNull
  public final StatusBar statusBar;

  /**
   * Holds a binding object rather than a view. It is built from the view found under R.id.toolbar,
   * and the included layout's own children are reached through it.
   */
  @NonNull
  public final LayoutToolBarBinding toolbar;

  @NonNull
  public final TextView txtFifthDate;

  /**
   * Declared between txtFifthDate and txtFifthDay, yet it is the last constructor parameter and
   * the last lookup in bind. Field order has no effect here; only parameter order does.
   */
  @NonNull
  public final TextView txtNoInternet;

  @NonNull
  public final TextView txtFifthDay;

  @NonNull
  public final TextView txtFirstDate;

  @NonNull
  public final TextView txtFirstDay;

  @NonNull
  public final TextView txtFourthDate;

  @NonNull
  public final TextView txtFourthDay;

  @NonNull
  public final TextView txtSecondDate;

  @NonNull
  public final TextView txtSecondDay;

  @NonNull
  public final TextView txtThirdDate;

  @NonNull
  public final TextView txtThirdDay;

  /**
   * Parameters are matched by position, so the call in bind must list its arguments in exactly
   * this order. Two TextViews swapped there would still compile and would be stored in each
   * other's fields.
   */
  private FragmentScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView containerDate, @NonNull LinearLayout containerFifth,
      @NonNull LinearLayout containerFirst, @NonNull LinearLayout containerFourth,
      @NonNull LinearLayout containerMenu, @NonNull LinearLayout containerSecond,
      @NonNull LinearLayout containerThird, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull View divider5,
      @NonNull ImageView imgCalendar, @NonNull ImageView imgFilter, @NonNull ImageView imgLive,
      @NonNull RecyclerView recyclerView, @NonNull LottieSwipeRefreshLayout refreshLayout,
      @NonNull StatusBar statusBar, @NonNull LayoutToolBarBinding toolbar,
      @NonNull TextView txtFifthDate, @NonNull TextView txtFifthDay, @NonNull TextView txtFirstDate,
      @NonNull TextView txtFirstDay, @NonNull TextView txtFourthDate,
      @NonNull TextView txtFourthDay, @NonNull TextView txtSecondDate,
      @NonNull TextView txtSecondDay, @NonNull TextView txtThirdDate,
      @NonNull TextView txtThirdDay, @NonNull TextView txtNoInternet) {
    this.rootView = rootView;
    this.containerDate = containerDate;
    this.containerFifth = containerFifth;
    this.containerFirst = containerFirst;
    this.containerFourth = containerFourth;
    this.containerMenu = containerMenu;
    this.containerSecond = containerSecond;
    this.containerThird = containerThird;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.imgCalendar = imgCalendar;
    this.imgFilter = imgFilter;
    this.imgLive = imgLive;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.txtFifthDate = txtFifthDate;
    this.txtFifthDay = txtFifthDay;
    this.txtFirstDate = txtFirstDate;
    this.txtFirstDay = txtFirstDay;
    this.txtFourthDate = txtFourthDate;
    this.txtFourthDay = txtFourthDay;
    this.txtSecondDate = txtSecondDate;
    this.txtSecondDay = txtSecondDay;
    this.txtThirdDate = txtThirdDate;
    this.txtThirdDay = txtThirdDay;
    this.txtNoInternet = txtNoInternet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root without parent-derived layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so a view is never added twice;
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind returns only after every one of the thirty lookups has produced a view. Otherwise it ends
   * in the exception at the bottom.
   */
  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks here and skips the return, with id holding the ID that failed. For
    // example, if both divider3 and txtNoInternet are absent, the lookups stop at divider3, id
    // holds R.id.divider3, and only that name appears in the message.
    missingId: {
      id = R.id.containerDate;
      // The generic lookup result is cast to HorizontalScrollView on assignment. A view with this
      // ID but of another class throws ClassCastException instead of the missing-ID exception.
      HorizontalScrollView containerDate = ViewBindings.findChildViewById(rootView, id);
      if (containerDate == null) {
        break missingId;
      }

      id = R.id.containerFifth;
      LinearLayout containerFifth = ViewBindings.findChildViewById(rootView, id);
      if (containerFifth == null) {
        break missingId;
      }

      id = R.id.containerFirst;
      LinearLayout containerFirst = ViewBindings.findChildViewById(rootView, id);
      if (containerFirst == null) {
        break missingId;
      }

      id = R.id.containerFourth;
      LinearLayout containerFourth = ViewBindings.findChildViewById(rootView, id);
      if (containerFourth == null) {
        break missingId;
      }

      id = R.id.containerMenu;
      LinearLayout containerMenu = ViewBindings.findChildViewById(rootView, id);
      if (containerMenu == null) {
        break missingId;
      }

      id = R.id.containerSecond;
      LinearLayout containerSecond = ViewBindings.findChildViewById(rootView, id);
      if (containerSecond == null) {
        break missingId;
      }

      id = R.id.containerThird;
      LinearLayout containerThird = ViewBindings.findChildViewById(rootView, id);
      if (containerThird == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.imgCalendar;
      ImageView imgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.imgLive;
      ImageView imgLive = ViewBindings.findChildViewById(rootView, id);
      if (imgLive == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The two project-specific widget types are checked the same way: the cast happens on
      // assignment, so the view under this ID must be that class or a subclass.
      LottieSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Held only as a View, because this method needs the included layout's root and nothing
      // more; the view is handed to LayoutToolBarBinding.bind below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining text lookups, so it finishes before txtFifthDate is checked. If
      // it raises an exception, that exception propagates directly and does not pass through this
      // method's missing-ID path. Its result, not the raw view, becomes the toolbar argument.
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      id = R.id.txtFifthDate;
      TextView txtFifthDate = ViewBindings.findChildViewById(rootView, id);
      if (txtFifthDate == null) {
        break missingId;
      }

      id = R.id.txtFifthDay;
      TextView txtFifthDay = ViewBindings.findChildViewById(rootView, id);
      if (txtFifthDay == null) {
        break missingId;
      }

      id = R.id.txtFirstDate;
      TextView txtFirstDate = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstDate == null) {
        break missingId;
      }

      id = R.id.txtFirstDay;
      TextView txtFirstDay = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstDay == null) {
        break missingId;
      }

      id = R.id.txtFourthDate;
      TextView txtFourthDate = ViewBindings.findChildViewById(rootView, id);
      if (txtFourthDate == null) {
        break missingId;
      }

      id = R.id.txtFourthDay;
      TextView txtFourthDay = ViewBindings.findChildViewById(rootView, id);
      if (txtFourthDay == null) {
        break missingId;
      }

      id = R.id.txtSecondDate;
      TextView txtSecondDate = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondDate == null) {
        break missingId;
      }

      id = R.id.txtSecondDay;
      TextView txtSecondDay = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondDay == null) {
        break missingId;
      }

      id = R.id.txtThirdDate;
      TextView txtThirdDate = ViewBindings.findChildViewById(rootView, id);
      if (txtThirdDate == null) {
        break missingId;
      }

      id = R.id.txtThirdDay;
      TextView txtThirdDay = ViewBindings.findChildViewById(rootView, id);
      if (txtThirdDay == null) {
        break missingId;
      }

      id = R.id.txtNoInternet;
      TextView txtNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (txtNoInternet == null) {
        break missingId;
      }

      // binding_toolbar fills the toolbar position in place of the found View. The root cast
      // requires the layout root to be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentScheduleBinding((ConstraintLayout) rootView, containerDate, containerFifth,
          containerFirst, containerFourth, containerMenu, containerSecond, containerThird, divider1,
          divider2, divider3, divider4, divider5, imgCalendar, imgFilter, imgLive, recyclerView,
          refreshLayout, statusBar, binding_toolbar, txtFifthDate, txtFifthDay, txtFirstDate,
          txtFirstDay, txtFourthDate, txtFourthDay, txtSecondDate, txtSecondDay, txtThirdDate,
          txtThirdDay, txtNoInternet);
    }
    // getResourceName turns the failed numeric ID into its package:id/entry name, so the message
    // shows which of the thirty IDs was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
