/*
 * Binds the views of the fragment_score_general layout to typed, final fields so callers reach
 * each widget without their own findViewById calls. A caller either inflates the layout through
 * one of the two inflate methods, which hand the new root to bind, or passes an already inflated
 * root straight to bind. bind looks up each child by its resource ID in a fixed sequence and stops
 * at the first one that is absent, throwing a NullPointerException that names it. Otherwise it
 * passes all views to the private constructor. The resulting object holds these references and no
 * other state.
 */
package com.brinofen.sportreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinofen.sportreview.R;
import com.brinofen.sportreview.component.LottieSwipeRefreshLayout;

/**
 * Implementing ViewBinding lets code written for any binding call getRoot on this one. Every field
 * is final and set once in the constructor, so a binding always reflects the single view tree it
 * was built from. A newly inflated tree needs a new binding from bind or inflate.
 */
public final class FragmentScoreGeneralBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the view bind received, cast to
   * LottieSwipeRefreshLayout, so the layout's top element must be of that type. Otherwise bind
   * fails with a ClassCastException, unless an earlier lookup has already failed.
   */
  @NonNull
  private final LottieSwipeRefreshLayout rootView;

  /**
   * Typed as plain View, so only View methods such as setBackgroundColor or setVisibility are
   * available without a cast. bind checks these three before any other view, so an absent one
   * among them is reported ahead of any later missing view.
   */
  @NonNull
  public final View colorFirst;

  @NonNull
  public final View colorSecond;

  @NonNull
  public final View colorThird;

  /**
   * One of eleven ConstraintLayout slots numbered 1 to 11; ivAvatar, ivTeamAvatar, tvScore and
   * tvUserName also each run 1 to 11. Fields, constructor parameters and lookups all follow string
   * order (1, 10, 11, then 2 to 9), so slot 10 sits second rather than tenth. Code that walks
   * these slots by index has to map the names itself.
   */
  @NonNull
  public final ConstraintLayout conLinUp1;

  @NonNull
  public final ConstraintLayout conLinUp10;

  @NonNull
  public final ConstraintLayout conLinUp11;

  @NonNull
  public final ConstraintLayout conLinUp2;

  @NonNull
  public final ConstraintLayout conLinUp3;

  @NonNull
  public final ConstraintLayout conLinUp4;

  @NonNull
  public final ConstraintLayout conLinUp5;

  @NonNull
  public final ConstraintLayout conLinUp6;

  @NonNull
  public final ConstraintLayout conLinUp7;

  @NonNull
  public final ConstraintLayout conLinUp8;

  @NonNull
  public final ConstraintLayout conLinUp9;

  /**
   * The container fields are declared as LinearLayout or ConstraintLayout to match their element
   * in the layout. Calling a method specific to one type on a field of the other will not compile.
   * If an element's type changes in the layout, the field, the constructor parameter and the local
   * variable in bind must change together.
   */
  @NonNull
  public final LinearLayout containerAway;

  @NonNull
  public final LinearLayout containerChat;

  @NonNull
  public final LinearLayout containerDate;

  @NonNull
  public final ConstraintLayout containerDetail;

  @NonNull
  public final LinearLayout containerHeader;

  @NonNull
  public final LinearLayout containerHome;

  @NonNull
  public final ConstraintLayout containerIntroMatch;

  @NonNull
  public final LinearLayout containerPosition;

  @NonNull
  public final ConstraintLayout containerProgress;

  @NonNull
  public final ConstraintLayout containerRecommendedMatch;

  @NonNull
  public final LinearLayout containerScore;

  @NonNull
  public final LinearLayout containerTime;

  /**
   * ctnRecommendedMatch and containerRecommendedMatch are two distinct views with their own IDs,
   * and likewise ctnHeader and containerHeader. Updating one of a pair leaves the other unchanged.
   */
  @NonNull
  public final ConstraintLayout ctnBestLineUp;

  @NonNull
  public final LinearLayout ctnHeader;

  @NonNull
  public final ConstraintLayout ctnRecommendedMatch;

  /**
   * Four separator views typed as plain View, used under the names divider, divider1, divider2 and
   * divider4 as they stand.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider4;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn widget. Setting its visibility
   * applies the same visibility to every view it references, so toggling this one field shows or
   * hides that whole set together. Which views it lists is decided by the layout, not by this
   * class.
   */
  @NonNull
  public final Group hasLineupData;

  /**
   * Plain ImageView fields; unlike the ImageFilterView fields that follow, they have no rounding
   * or image filter properties.
   */
  @NonNull
  public final ImageView imgAI;

  @NonNull
  public final ImageView imgAvatarAway;

  @NonNull
  public final ImageView imgAvatarHome;

  @NonNull
  public final ImageView imgFavourite;

  @NonNull
  public final ImageView imgLive;

  /**
   * ImageFilterView extends ImageView, so ordinary image loading works on these. The extra
   * properties it adds, such as rounded corners, are reachable without a cast. The set is numbered
   * 1 to 11 in the same string order as conLinUp.
   */
  @NonNull
  public final ImageFilterView ivAvatar1;

  @NonNull
  public final ImageFilterView ivAvatar10;

  @NonNull
  public final ImageFilterView ivAvatar11;

  @NonNull
  public final ImageFilterView ivAvatar2;

  @NonNull
  public final ImageFilterView ivAvatar3;

  @NonNull
  public final ImageFilterView ivAvatar4;

  @NonNull
  public final ImageFilterView ivAvatar5;

  @NonNull
  public final ImageFilterView ivAvatar6;

  @NonNull
  public final ImageFilterView ivAvatar7;

  @NonNull
  public final ImageFilterView ivAvatar8;

  @NonNull
  public final ImageFilterView ivAvatar9;

  @NonNull
  public final ImageView ivLinUpBg;

  /**
   * Despite its prefix, ivLinUpNoData is a LinearLayout while ivLinUpBg is an ImageView. Image
   * methods cannot be called on it; the declared type, not the name, decides what is allowed.
   */
  @NonNull
  public final LinearLayout ivLinUpNoData;

  /**
   * A second set of eleven ImageFilterView fields, separate from ivAvatar. Each pair, such as
   * ivAvatar3 and ivTeamAvatar3, refers to two distinct views with their own IDs.
   */
  @NonNull
  public final ImageFilterView ivTeamAvatar1;

  @NonNull
  public final ImageFilterView ivTeamAvatar10;

  @NonNull
  public final ImageFilterView ivTeamAvatar11;

  @NonNull
  public final ImageFilterView ivTeamAvatar2;

  @NonNull
  public final ImageFilterView ivTeamAvatar3;

  @NonNull
  public final ImageFilterView ivTeamAvatar4;

  @NonNull
  public final ImageFilterView ivTeamAvatar5;

  @NonNull
  public final ImageFilterView ivTeamAvatar6;

  @NonNull
  public final ImageFilterView ivTeamAvatar7;

  @NonNull
  public final ImageFilterView ivTeamAvatar8;

  @NonNull
  public final ImageFilterView ivTeamAvatar9;

  /**
   * noData and ivLinUpNoData are separate LinearLayouts with separate IDs, so showing or hiding
   * one has no effect on the other.
   */
  @NonNull
  public final LinearLayout noData;

  /**
   * progressBar is the only ProgressBar here. progressBarPosition, whatever its name, is a
   * LinearLayout and offers none of the ProgressBar methods.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBarPosition;

  @NonNull
  public final LinearLayout recommendedMatchHeader;

  /**
   * Holds the very same object as rootView, because bind casts the root instead of searching for
   * it. refreshLayout == getRoot() therefore always holds, and listeners set through either
   * reference act on one view.
   */
  @NonNull
  public final LottieSwipeRefreshLayout refreshLayout;

  /**
   * Both rowRoundPlayed and tableLayout are found by ID anywhere under the root. The binding does
   * not check that this row lies inside that table.
   */
  @NonNull
  public final TableRow rowRoundPlayed;

  @NonNull
  public final TableLayout tableLayout;

  /**
   * tvRoundNum and txtRoundNumber are two different TextViews with their own IDs; writing to one
   * leaves the other as it was.
   */
  @NonNull
  public final TextView tvRoundNum;

  /**
   * Eleven score TextViews in the same string order, 1, 10, 11, then 2 to 9, as the other numbered
   * sets.
   */
  @NonNull
  public final TextView tvScore1;

  @NonNull
  public final TextView tvScore10;

  @NonNull
  public final TextView tvScore11;

  @NonNull
  public final TextView tvScore2;

  @NonNull
  public final TextView tvScore3;

  @NonNull
  public final TextView tvScore4;

  @NonNull
  public final TextView tvScore5;

  @NonNull
  public final TextView tvScore6;

  @NonNull
  public final TextView tvScore7;

  @NonNull
  public final TextView tvScore8;

  @NonNull
  public final TextView tvScore9;

  /**
   * Eleven name TextViews, ordered like tvScore, so tvUserName2 sits after tvUserName11 here as
   * well.
   */
  @NonNull
  public final TextView tvUserName1;

  @NonNull
  public final TextView tvUserName10;

  @NonNull
  public final TextView tvUserName11;

  @NonNull
  public final TextView tvUserName2;

  @NonNull
  public final TextView tvUserName3;

  @NonNull
  public final TextView tvUserName4;

  @NonNull
  public final TextView tvUserName5;

  @NonNull
  public final TextView tvUserName6;

  @NonNull
  public final TextView tvUserName7;

  @NonNull
  public final TextView tvUserName8;

  @NonNull
  public final TextView tvUserName9;

  /**
   * Every txt field is a TextView. Pairs such as txtAway and txtAwayTeamName, or txtDate and
   * txtDateTo, are separate views, each with its own ID and field.
   */
  @NonNull
  public final TextView txtAvgGoal;

  @NonNull
  public final TextView txtAway;

  @NonNull
  public final TextView txtAwayScore;

  @NonNull
  public final TextView txtAwayTeamName;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDateTo;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtDraw;

  @NonNull
  public final TextView txtHomeScore;

  @NonNull
  public final TextView txtHomeTeamName;

  @NonNull
  public final TextView txtHost;

  @NonNull
  public final TextView txtLeague;

  @NonNull
  public final TextView txtMatchStatus;

  @NonNull
  public final TextView txtMatchTime;

  @NonNull
  public final TextView txtPlayerNumber;

  @NonNull
  public final TextView txtPlayerPrice;

  @NonNull
  public final TextView txtRoundNumber;

  /**
   * txtTitle is the last lookup in bind, so it is reported as missing only when every other view
   * was found.
   */
  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The parameters are positional and many share a type, so their order must match both the
   * assignments below and the argument list in bind. Swapping two TextView arguments still
   * compiles but leaves each field pointing at the other's view.
   */
  private FragmentScoreGeneralBinding(@NonNull LottieSwipeRefreshLayout rootView,
      @NonNull View colorFirst, @NonNull View colorSecond, @NonNull View colorThird,
      @NonNull ConstraintLayout conLinUp1, @NonNull ConstraintLayout conLinUp10,
      @NonNull ConstraintLayout conLinUp11, @NonNull ConstraintLayout conLinUp2,
      @NonNull ConstraintLayout conLinUp3, @NonNull ConstraintLayout conLinUp4,
      @NonNull ConstraintLayout conLinUp5, @NonNull ConstraintLayout conLinUp6,
      @NonNull ConstraintLayout conLinUp7, @NonNull ConstraintLayout conLinUp8,
      @NonNull ConstraintLayout conLinUp9, @NonNull LinearLayout containerAway,
      @NonNull LinearLayout containerChat, @NonNull LinearLayout containerDate,
      @NonNull ConstraintLayout containerDetail, @NonNull LinearLayout containerHeader,
      @NonNull LinearLayout containerHome, @NonNull ConstraintLayout containerIntroMatch,
      @NonNull LinearLayout containerPosition, @NonNull ConstraintLayout containerProgress,
      @NonNull ConstraintLayout containerRecommendedMatch, @NonNull LinearLayout containerScore,
      @NonNull LinearLayout containerTime, @NonNull ConstraintLayout ctnBestLineUp,
      @NonNull LinearLayout ctnHeader, @NonNull ConstraintLayout ctnRecommendedMatch,
      @NonNull View divider, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider4, @NonNull Group hasLineupData, @NonNull ImageView imgAI,
      @NonNull ImageView imgAvatarAway, @NonNull ImageView imgAvatarHome,
      @NonNull ImageView imgFavourite, @NonNull ImageView imgLive,
      @NonNull ImageFilterView ivAvatar1, @NonNull ImageFilterView ivAvatar10,
      @NonNull ImageFilterView ivAvatar11, @NonNull ImageFilterView ivAvatar2,
      @NonNull ImageFilterView ivAvatar3, @NonNull ImageFilterView ivAvatar4,
      @NonNull ImageFilterView ivAvatar5, @NonNull ImageFilterView ivAvatar6,
      @NonNull ImageFilterView ivAvatar7, @NonNull ImageFilterView ivAvatar8,
      @NonNull ImageFilterView ivAvatar9, @NonNull ImageView ivLinUpBg,
      @NonNull LinearLayout ivLinUpNoData, @NonNull ImageFilterView ivTeamAvatar1,
      @NonNull ImageFilterView ivTeamAvatar10, @NonNull ImageFilterView ivTeamAvatar11,
      @NonNull ImageFilterView ivTeamAvatar2, @NonNull ImageFilterView ivTeamAvatar3,
      @NonNull ImageFilterView ivTeamAvatar4, @NonNull ImageFilterView ivTeamAvatar5,
      @NonNull ImageFilterView ivTeamAvatar6, @NonNull ImageFilterView ivTeamAvatar7,
      @NonNull ImageFilterView ivTeamAvatar8, @NonNull ImageFilterView ivTeamAvatar9,
      @NonNull LinearLayout noData, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressBarPosition, @NonNull LinearLayout recommendedMatchHeader,
      @NonNull LottieSwipeRefreshLayout refreshLayout, @NonNull TableRow rowRoundPlayed,
      @NonNull TableLayout tableLayout, @NonNull TextView tvRoundNum, @NonNull TextView tvScore1,
      @NonNull TextView tvScore10, @NonNull TextView tvScore11, @NonNull TextView tvScore2,
      @NonNull TextView tvScore3, @NonNull TextView tvScore4, @NonNull TextView tvScore5,
      @NonNull TextView tvScore6, @NonNull TextView tvScore7, @NonNull TextView tvScore8,
      @NonNull TextView tvScore9, @NonNull TextView tvUserName1, @NonNull TextView tvUserName10,
      @NonNull TextView tvUserName11, @NonNull TextView tvUserName2, @NonNull TextView tvUserName3,
      @NonNull TextView tvUserName4, @NonNull TextView tvUserName5, @NonNull TextView tvUserName6,
      @NonNull TextView tvUserName7, @NonNull TextView tvUserName8, @NonNull TextView tvUserName9,
      @NonNull TextView txtAvgGoal, @NonNull TextView txtAway, @NonNull TextView txtAwayScore,
      @NonNull TextView txtAwayTeamName, @NonNull TextView txtDate, @NonNull TextView txtDateTo,
      @NonNull TextView txtDay, @NonNull TextView txtDraw, @NonNull TextView txtHomeScore,
      @NonNull TextView txtHomeTeamName, @NonNull TextView txtHost, @NonNull TextView txtLeague,
      @NonNull TextView txtMatchStatus, @NonNull TextView txtMatchTime,
      @NonNull TextView txtPlayerNumber, @NonNull TextView txtPlayerPrice,
      @NonNull TextView txtRoundNumber, @NonNull TextView txtTitle) {
    // Plain reference copies; no view is modified. Because the binding keeps the root, the whole
    // view tree stays reachable for as long as the binding itself is reachable.
    this.rootView = rootView;
    this.colorFirst = colorFirst;
    this.colorSecond = colorSecond;
    this.colorThird = colorThird;
    this.conLinUp1 = conLinUp1;
    this.conLinUp10 = conLinUp10;
    this.conLinUp11 = conLinUp11;
    this.conLinUp2 = conLinUp2;
    this.conLinUp3 = conLinUp3;
    this.conLinUp4 = conLinUp4;
    this.conLinUp5 = conLinUp5;
    this.conLinUp6 = conLinUp6;
    this.conLinUp7 = conLinUp7;
    this.conLinUp8 = conLinUp8;
    this.conLinUp9 = conLinUp9;
    this.containerAway = containerAway;
    this.containerChat = containerChat;
    this.containerDate = containerDate;
    this.containerDetail = containerDetail;
    this.containerHeader = containerHeader;
    this.containerHome = containerHome;
    this.containerIntroMatch = containerIntroMatch;
    this.containerPosition = containerPosition;
    this.containerProgress = containerProgress;
    this.containerRecommendedMatch = containerRecommendedMatch;
    this.containerScore = containerScore;
    this.containerTime = containerTime;
    this.ctnBestLineUp = ctnBestLineUp;
    this.ctnHeader = ctnHeader;
    this.ctnRecommendedMatch = ctnRecommendedMatch;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider4 = divider4;
    this.hasLineupData = hasLineupData;
    this.imgAI = imgAI;
    this.imgAvatarAway = imgAvatarAway;
    this.imgAvatarHome = imgAvatarHome;
    this.imgFavourite = imgFavourite;
    this.imgLive = imgLive;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar10 = ivAvatar10;
    this.ivAvatar11 = ivAvatar11;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivAvatar4 = ivAvatar4;
    this.ivAvatar5 = ivAvatar5;
    this.ivAvatar6 = ivAvatar6;
    this.ivAvatar7 = ivAvatar7;
    this.ivAvatar8 = ivAvatar8;
    this.ivAvatar9 = ivAvatar9;
    this.ivLinUpBg = ivLinUpBg;
    this.ivLinUpNoData = ivLinUpNoData;
    this.ivTeamAvatar1 = ivTeamAvatar1;
    this.ivTeamAvatar10 = ivTeamAvatar10;
    this.ivTeamAvatar11 = ivTeamAvatar11;
    this.ivTeamAvatar2 = ivTeamAvatar2;
    this.ivTeamAvatar3 = ivTeamAvatar3;
    this.ivTeamAvatar4 = ivTeamAvatar4;
    this.ivTeamAvatar5 = ivTeamAvatar5;
    this.ivTeamAvatar6 = ivTeamAvatar6;
    this.ivTeamAvatar7 = ivTeamAvatar7;
    this.ivTeamAvatar8 = ivTeamAvatar8;
    this.ivTeamAvatar9 = ivTeamAvatar9;
    this.noData = noData;
    this.progressBar = progressBar;
    this.progressBarPosition = progressBarPosition;
    this.recommendedMatchHeader = recommendedMatchHeader;
    // Receives the same object that was stored in rootView, since bind passes the cast root for
    // both parameters.
    this.refreshLayout = refreshLayout;
    this.rowRoundPlayed = rowRoundPlayed;
    this.tableLayout = tableLayout;
    this.tvRoundNum = tvRoundNum;
    this.tvScore1 = tvScore1;
    this.tvScore10 = tvScore10;
    this.tvScore11 = tvScore11;
    this.tvScore2 = tvScore2;
    this.tvScore3 = tvScore3;
    this.tvScore4 = tvScore4;
    this.tvScore5 = tvScore5;
    this.tvScore6 = tvScore6;
    this.tvScore7 = tvScore7;
    this.tvScore8 = tvScore8;
    this.tvScore9 = tvScore9;
    this.tvUserName1 = tvUserName1;
    this.tvUserName10 = tvUserName10;
    this.tvUserName11 = tvUserName11;
    this.tvUserName2 = tvUserName2;
    this.tvUserName3 = tvUserName3;
    this.tvUserName4 = tvUserName4;
    this.tvUserName5 = tvUserName5;
    this.tvUserName6 = tvUserName6;
    this.tvUserName7 = tvUserName7;
    this.tvUserName8 = tvUserName8;
    this.tvUserName9 = tvUserName9;
    this.txtAvgGoal = txtAvgGoal;
    this.txtAway = txtAway;
    this.txtAwayScore = txtAwayScore;
    this.txtAwayTeamName = txtAwayTeamName;
    this.txtDate = txtDate;
    this.txtDateTo = txtDateTo;
    this.txtDay = txtDay;
    this.txtDraw = txtDraw;
    this.txtHomeScore = txtHomeScore;
    this.txtHomeTeamName = txtHomeTeamName;
    this.txtHost = txtHost;
    this.txtLeague = txtLeague;
    this.txtMatchStatus = txtMatchStatus;
    this.txtMatchTime = txtMatchTime;
    this.txtPlayerNumber = txtPlayerNumber;
    this.txtPlayerPrice = txtPlayerPrice;
    this.txtRoundNumber = txtRoundNumber;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the root with its specific type instead of plain View, a covariant return that
   * ViewBinding.getRoot allows. Callers can therefore use LottieSwipeRefreshLayout methods on it
   * without a cast.
   */
  @Override
  @NonNull
  public LottieSwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Form for when there is no parent yet. With a null parent the inflater has no ViewGroup to
   * build layout parameters from, so the root's layout_width and layout_height attributes are not
   * turned into LayoutParams.
   */
  @NonNull
  public static FragmentScoreGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // attachToParent must be false here: with a null parent, true would lead to addView being
    // called on null.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is passed to the inflater only so the root gets LayoutParams of that
   * parent's type; attachToRoot is always false there. Attaching, if requested, happens afterwards
   * through addView. parent must be non-null whenever attachToParent is true, since addView is
   * called on it.
   */
  @NonNull
  public static FragmentScoreGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the newly inflated root itself rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_score_general, parent, false);
    // Adding after inflation keeps root as the inflated view, and the binding is built from that
    // root, not from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and checks happen in bind, so both inflate forms fail the same way when the
    // layout lacks a view.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere, and builds the binding from its
   * descendants. The cost is 110 ID searches, each walking the subtree until it finds a match.
   * Calling it once per inflated tree and keeping the result is cheaper than calling it
   * repeatedly.
   */
  @NonNull
  public static FragmentScoreGeneralBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup currently being checked. It is declared outside the labeled block
    // so that, after a break, the code below still knows which ID failed.
    int id;
    // A labeled block, not a loop. break missingId jumps past the return to the exception code,
    // and the only normal exit from the block is that return. When all 110 lookups succeed,
    // execution never reaches the lines after the block.
    missingId: {
      id = R.id.colorFirst;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants. It
      // returns null when nothing matches or rootView is not a ViewGroup, and never matches
      // rootView itself. Its generic return adapts to the variable, so no cast is written; a view
      // of another type under this ID throws ClassCastException on assignment.
      View colorFirst = ViewBindings.findChildViewById(rootView, id);
      // Each check stops at the first absent view. For example, if imgLive is missing, id holds
      // R.id.imgLive and none of the 71 lookups after it run. The exception names imgLive even if
      // views further on are missing too.
      if (colorFirst == null) {
        break missingId;
      }

      id = R.id.colorSecond;
      View colorSecond = ViewBindings.findChildViewById(rootView, id);
      if (colorSecond == null) {
        break missingId;
      }

      id = R.id.colorThird;
      View colorThird = ViewBindings.findChildViewById(rootView, id);
      if (colorThird == null) {
        break missingId;
      }

      id = R.id.conLinUp1;
      ConstraintLayout conLinUp1 = ViewBindings.findChildViewById(rootView, id);
      if (conLinUp1 == null) {
        break missingId;
      }

      id = R.id.conLinUp10;
      ConstraintLayout conLinUp10 = ViewBindings.findChildViewById(rootView, id);
      if (conLinUp10 == null) {
        break missingId;
      }

      id = R.id.conLinUp11;
      ConstraintLayout conLinUp11 = ViewBindings.findChildViewById(rootView, id);
      if (conLinUp11 == null) {
        break missingId;
      }

      id = R.id.conLinUp2;
      ConstraintLayout conLinUp2 = ViewBindings.findChildViewById(rootView, id);
      if (conLinUp2 == null) {
        break missingId;
      }

      id = R.id.conLinUp3;
      ConstraintLayout conLinUp3 = ViewBindings.findChildViewById(rootView, id);
      if (conLinUp3 == null) {
        break missingId;
      }

      id = R.id.conLinUp4;
      ConstraintLayout conLinUp4 = ViewBindings.findChildViewById(rootView, id);
      if (conLinUp4 == null) {
        break missingId;
      }

      id = R.id.conLinUp5;
      ConstraintLayout conLinUp5 = ViewBindings.findChildViewById(rootView, id);
      if (conLinUp5 == null) {
        break missingId;
      }

      id = R.id.conLinUp6;
      ConstraintLayout conLinUp6 = ViewBindings.findChildViewById(rootView, id);
      if (conLinUp6 == null) {
        break missingId;
      }

      id = R.id.conLinUp7;
      ConstraintLayout conLinUp7 = ViewBindings.findChildViewById(rootView, id);
      if (conLinUp7 == null) {
        break missingId;
      }

      id = R.id.conLinUp8;
      ConstraintLayout conLinUp8 = ViewBindings.findChildViewById(rootView, id);
      if (conLinUp8 == null) {
        break missingId;
      }

      id = R.id.conLinUp9;
      ConstraintLayout conLinUp9 = ViewBindings.findChildViewById(rootView, id);
      if (conLinUp9 == null) {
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

      id = R.id.containerDate;
      LinearLayout containerDate = ViewBindings.findChildViewById(rootView, id);
      if (containerDate == null) {
        break missingId;
      }

      id = R.id.containerDetail;
      ConstraintLayout containerDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerDetail == null) {
        break missingId;
      }

      id = R.id.containerHeader;
      LinearLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.containerHome;
      LinearLayout containerHome = ViewBindings.findChildViewById(rootView, id);
      if (containerHome == null) {
        break missingId;
      }

      id = R.id.containerIntroMatch;
      ConstraintLayout containerIntroMatch = ViewBindings.findChildViewById(rootView, id);
      if (containerIntroMatch == null) {
        break missingId;
      }

      id = R.id.containerPosition;
      LinearLayout containerPosition = ViewBindings.findChildViewById(rootView, id);
      if (containerPosition == null) {
        break missingId;
      }

      id = R.id.containerProgress;
      ConstraintLayout containerProgress = ViewBindings.findChildViewById(rootView, id);
      if (containerProgress == null) {
        break missingId;
      }

      id = R.id.containerRecommendedMatch;
      ConstraintLayout containerRecommendedMatch = ViewBindings.findChildViewById(rootView, id);
      if (containerRecommendedMatch == null) {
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

      id = R.id.ctnBestLineUp;
      ConstraintLayout ctnBestLineUp = ViewBindings.findChildViewById(rootView, id);
      if (ctnBestLineUp == null) {
        break missingId;
      }

      id = R.id.ctnHeader;
      LinearLayout ctnHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctnHeader == null) {
        break missingId;
      }

      id = R.id.ctnRecommendedMatch;
      ConstraintLayout ctnRecommendedMatch = ViewBindings.findChildViewById(rootView, id);
      if (ctnRecommendedMatch == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.hasLineupData;
      Group hasLineupData = ViewBindings.findChildViewById(rootView, id);
      if (hasLineupData == null) {
        break missingId;
      }

      id = R.id.imgAI;
      ImageView imgAI = ViewBindings.findChildViewById(rootView, id);
      if (imgAI == null) {
        break missingId;
      }

      id = R.id.imgAvatarAway;
      ImageView imgAvatarAway = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarAway == null) {
        break missingId;
      }

      id = R.id.imgAvatarHome;
      ImageView imgAvatarHome = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ivAvatar1;
      ImageFilterView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar10;
      ImageFilterView ivAvatar10 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar10 == null) {
        break missingId;
      }

      id = R.id.ivAvatar11;
      ImageFilterView ivAvatar11 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar11 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      ImageFilterView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      ImageFilterView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivAvatar4;
      ImageFilterView ivAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar4 == null) {
        break missingId;
      }

      id = R.id.ivAvatar5;
      ImageFilterView ivAvatar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar5 == null) {
        break missingId;
      }

      id = R.id.ivAvatar6;
      ImageFilterView ivAvatar6 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar6 == null) {
        break missingId;
      }

      id = R.id.ivAvatar7;
      ImageFilterView ivAvatar7 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar7 == null) {
        break missingId;
      }

      id = R.id.ivAvatar8;
      ImageFilterView ivAvatar8 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar8 == null) {
        break missingId;
      }

      id = R.id.ivAvatar9;
      ImageFilterView ivAvatar9 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar9 == null) {
        break missingId;
      }

      id = R.id.ivLinUpBg;
      ImageView ivLinUpBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLinUpBg == null) {
        break missingId;
      }

      id = R.id.ivLinUpNoData;
      LinearLayout ivLinUpNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivLinUpNoData == null) {
        break missingId;
      }

      id = R.id.ivTeamAvatar1;
      ImageFilterView ivTeamAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivTeamAvatar10;
      ImageFilterView ivTeamAvatar10 = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamAvatar10 == null) {
        break missingId;
      }

      id = R.id.ivTeamAvatar11;
      ImageFilterView ivTeamAvatar11 = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamAvatar11 == null) {
        break missingId;
      }

      id = R.id.ivTeamAvatar2;
      ImageFilterView ivTeamAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivTeamAvatar3;
      ImageFilterView ivTeamAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivTeamAvatar4;
      ImageFilterView ivTeamAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamAvatar4 == null) {
        break missingId;
      }

      id = R.id.ivTeamAvatar5;
      ImageFilterView ivTeamAvatar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamAvatar5 == null) {
        break missingId;
      }

      id = R.id.ivTeamAvatar6;
      ImageFilterView ivTeamAvatar6 = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamAvatar6 == null) {
        break missingId;
      }

      id = R.id.ivTeamAvatar7;
      ImageFilterView ivTeamAvatar7 = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamAvatar7 == null) {
        break missingId;
      }

      id = R.id.ivTeamAvatar8;
      ImageFilterView ivTeamAvatar8 = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamAvatar8 == null) {
        break missingId;
      }

      id = R.id.ivTeamAvatar9;
      ImageFilterView ivTeamAvatar9 = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamAvatar9 == null) {
        break missingId;
      }

      id = R.id.noData;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarPosition;
      LinearLayout progressBarPosition = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPosition == null) {
        break missingId;
      }

      id = R.id.recommendedMatchHeader;
      LinearLayout recommendedMatchHeader = ViewBindings.findChildViewById(rootView, id);
      if (recommendedMatchHeader == null) {
        break missingId;
      }

      // The root is not searched for, because findChildViewById only looks below rootView; the
      // refresh layout is taken by casting rootView itself. The cast is checked only at run time,
      // so a root of another type throws ClassCastException here, after the 67 lookups above have
      // succeeded.
      LottieSwipeRefreshLayout refreshLayout = (LottieSwipeRefreshLayout) rootView;

      // Lookups resume after the cast in the same name order. Where the cast sits affects only
      // which exception a layout lacking views or with the wrong root type produces, not the
      // result for a layout that has them all.
      id = R.id.rowRoundPlayed;
      TableRow rowRoundPlayed = ViewBindings.findChildViewById(rootView, id);
      if (rowRoundPlayed == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tvRoundNum;
      TextView tvRoundNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundNum == null) {
        break missingId;
      }

      id = R.id.tvScore1;
      TextView tvScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore1 == null) {
        break missingId;
      }

      id = R.id.tvScore10;
      TextView tvScore10 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore10 == null) {
        break missingId;
      }

      id = R.id.tvScore11;
      TextView tvScore11 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore11 == null) {
        break missingId;
      }

      id = R.id.tvScore2;
      TextView tvScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore2 == null) {
        break missingId;
      }

      id = R.id.tvScore3;
      TextView tvScore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore3 == null) {
        break missingId;
      }

      id = R.id.tvScore4;
      TextView tvScore4 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore4 == null) {
        break missingId;
      }

      id = R.id.tvScore5;
      TextView tvScore5 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore5 == null) {
        break missingId;
      }

      id = R.id.tvScore6;
      TextView tvScore6 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore6 == null) {
        break missingId;
      }

      id = R.id.tvScore7;
      TextView tvScore7 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore7 == null) {
        break missingId;
      }

      id = R.id.tvScore8;
      TextView tvScore8 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore8 == null) {
        break missingId;
      }

      id = R.id.tvScore9;
      TextView tvScore9 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore9 == null) {
        break missingId;
      }

      id = R.id.tvUserName1;
      TextView tvUserName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName1 == null) {
        break missingId;
      }

      id = R.id.tvUserName10;
      TextView tvUserName10 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName10 == null) {
        break missingId;
      }

      id = R.id.tvUserName11;
      TextView tvUserName11 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName11 == null) {
        break missingId;
      }

      id = R.id.tvUserName2;
      TextView tvUserName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName2 == null) {
        break missingId;
      }

      id = R.id.tvUserName3;
      TextView tvUserName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName3 == null) {
        break missingId;
      }

      id = R.id.tvUserName4;
      TextView tvUserName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName4 == null) {
        break missingId;
      }

      id = R.id.tvUserName5;
      TextView tvUserName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName5 == null) {
        break missingId;
      }

      id = R.id.tvUserName6;
      TextView tvUserName6 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName6 == null) {
        break missingId;
      }

      id = R.id.tvUserName7;
      TextView tvUserName7 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName7 == null) {
        break missingId;
      }

      id = R.id.tvUserName8;
      TextView tvUserName8 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName8 == null) {
        break missingId;
      }

      id = R.id.tvUserName9;
      TextView tvUserName9 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName9 == null) {
        break missingId;
      }

      id = R.id.txtAvgGoal;
      TextView txtAvgGoal = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgGoal == null) {
        break missingId;
      }

      id = R.id.txtAway;
      TextView txtAway = ViewBindings.findChildViewById(rootView, id);
      if (txtAway == null) {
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

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDateTo;
      TextView txtDateTo = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTo == null) {
        break missingId;
      }

      id = R.id.txtDay;
      TextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txtDraw;
      TextView txtDraw = ViewBindings.findChildViewById(rootView, id);
      if (txtDraw == null) {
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

      id = R.id.txtHost;
      TextView txtHost = ViewBindings.findChildViewById(rootView, id);
      if (txtHost == null) {
        break missingId;
      }

      id = R.id.txtLeague;
      TextView txtLeague = ViewBindings.findChildViewById(rootView, id);
      if (txtLeague == null) {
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

      id = R.id.txtPlayerNumber;
      TextView txtPlayerNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerNumber == null) {
        break missingId;
      }

      id = R.id.txtPlayerPrice;
      TextView txtPlayerPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerPrice == null) {
        break missingId;
      }

      id = R.id.txtRoundNumber;
      TextView txtRoundNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtRoundNumber == null) {
        break missingId;
      }

      // Last of the 110 checks; passing it means every ID resolved to a non-null view of its
      // declared type.
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast again here rather than reusing refreshLayout, but both expressions yield
      // the same object, so rootView and refreshLayout in the new binding are identical. The
      // arguments follow the constructor's parameter order exactly.
      return new FragmentScoreGeneralBinding((LottieSwipeRefreshLayout) rootView, colorFirst,
          colorSecond, colorThird, conLinUp1, conLinUp10, conLinUp11, conLinUp2, conLinUp3,
          conLinUp4, conLinUp5, conLinUp6, conLinUp7, conLinUp8, conLinUp9, containerAway,
          containerChat, containerDate, containerDetail, containerHeader, containerHome,
          containerIntroMatch, containerPosition, containerProgress, containerRecommendedMatch,
          containerScore, containerTime, ctnBestLineUp, ctnHeader, ctnRecommendedMatch, divider,
          divider1, divider2, divider4, hasLineupData, imgAI, imgAvatarAway, imgAvatarHome,
          imgFavourite, imgLive, ivAvatar1, ivAvatar10, ivAvatar11, ivAvatar2, ivAvatar3, ivAvatar4,
          ivAvatar5, ivAvatar6, ivAvatar7, ivAvatar8, ivAvatar9, ivLinUpBg, ivLinUpNoData,
          ivTeamAvatar1, ivTeamAvatar10, ivTeamAvatar11, ivTeamAvatar2, ivTeamAvatar3,
          ivTeamAvatar4, ivTeamAvatar5, ivTeamAvatar6, ivTeamAvatar7, ivTeamAvatar8, ivTeamAvatar9,
          noData, progressBar, progressBarPosition, recommendedMatchHeader, refreshLayout,
          rowRoundPlayed, tableLayout, tvRoundNum, tvScore1, tvScore10, tvScore11, tvScore2,
          tvScore3, tvScore4, tvScore5, tvScore6, tvScore7, tvScore8, tvScore9, tvUserName1,
          tvUserName10, tvUserName11, tvUserName2, tvUserName3, tvUserName4, tvUserName5,
          tvUserName6, tvUserName7, tvUserName8, tvUserName9, txtAvgGoal, txtAway, txtAwayScore,
          txtAwayTeamName, txtDate, txtDateTo, txtDay, txtDraw, txtHomeScore, txtHomeTeamName,
          txtHost, txtLeague, txtMatchStatus, txtMatchTime, txtPlayerNumber, txtPlayerPrice,
          txtRoundNumber, txtTitle);
    }
    // Reached only through a break from the block above. getResourceName turns the numeric ID into
    // a name of the form package:id/entry, for example com.brinofen.sportreview:id/txtTitle, so the
    // message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause. The
    // views found before the failure are dropped, so the caller holds no binding. When the call
    // came through inflate with attachToParent true, the root was already added to the parent
    // before this throw and stays there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
