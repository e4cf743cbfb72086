/*
 * Gives typed, non-null access to four named children of the profile layout, whose root is a
 * ConstraintLayout: a second ConstraintLayout, an ImageFilterView, a RecyclerView and a TextView.
 * inflate creates the view, optionally adds it to the parent, then calls bind. bind builds the
 * instance or throws, naming the first ID it cannot find.
 */
package com.brinofen.sportreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinofen.sportreview.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conLogin;

  @NonNull
  public final ImageFilterView imgAvatar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtUsername;

  /**
   * Private and reached only from bind, after all four lookups have returned views, so no field is
   * null.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conLogin, @NonNull ImageFilterView imgAvatar,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.conLogin = conLogin;
    this.imgAvatar = imgAvatar;
    this.recyclerView = recyclerView;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; the addView below attaches it when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order conLogin, imgAvatar, recyclerView, txtUsername. When several are
    // absent, only the first in this order reaches the exception, because each break leaves id at
    // the ID that failed.
    missingId: {
      id = R.id.conLogin;
      ConstraintLayout conLogin = ViewBindings.findChildViewById(rootView, id);
      if (conLogin == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageFilterView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even though every
      // child was found.
      return new FragmentProfileBinding((ConstraintLayout) rootView, conLogin, imgAvatar,
          recyclerView, txtUsername);
    }
    // getResourceName turns the failed numeric ID into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
