/*
 * Binds the xpop_rating layout: under a ShapeLinearLayout root it holds an AppCompatEditText, a
 * SimpleRatingBar, a ShapeRelativeLayout and three text views, maybe_later, tv_number and the
 * ShapeTextView tv_ok. inflate builds the tree and bind resolves ed_text, maybe_later, ratingbar,
 * rl_ed, tv_number and tv_ok in that order. It returns a binding only once all six exist and
 * otherwise throws with the first missing id. Unlike XpopBackBinding it has no ad container
 * fields.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belritec.flashlight.tools.R;
import com.belritec.flashlight.tools.ui.weight.SimpleRatingBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;

public final class XpopRatingBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatEditText edText;

  @NonNull
  public final AppCompatTextView maybeLater;

  @NonNull
  public final SimpleRatingBar ratingbar;

  @NonNull
  public final ShapeRelativeLayout rlEd;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final ShapeTextView tvOk;

  /**
   * The six child references and the root are stored as given; the binding adds no behaviour
   * beyond getRoot.
   */
  private XpopRatingBinding(@NonNull ShapeLinearLayout rootView, @NonNull AppCompatEditText edText,
      @NonNull AppCompatTextView maybeLater, @NonNull SimpleRatingBar ratingbar,
      @NonNull ShapeRelativeLayout rlEd, @NonNull AppCompatTextView tvNumber,
      @NonNull ShapeTextView tvOk) {
    this.rootView = rootView;
    this.edText = edText;
    this.maybeLater = maybeLater;
    this.ratingbar = ratingbar;
    this.rlEd = rlEd;
    this.tvNumber = tvNumber;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // This form returns a detached root that carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpop_rating, parent, false);
    // The root joins parent before bind has validated it, so a failed bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopRatingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.ed_text;
      AppCompatEditText edText = ViewBindings.findChildViewById(rootView, id);
      if (edText == null) {
        break missingId;
      }

      id = R.id.maybe_later;
      AppCompatTextView maybeLater = ViewBindings.findChildViewById(rootView, id);
      if (maybeLater == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      // The ratingbar field is typed as SimpleRatingBar, so the view with id ratingbar must be
      // that class or a subclass.
      SimpleRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.rl_ed;
      // rlEd is found by its own id, separately from edText; the lookup does not check that one
      // sits inside the other.
      ShapeRelativeLayout rlEd = ViewBindings.findChildViewById(rootView, id);
      if (rlEd == null) {
        break missingId;
      }

      id = R.id.tv_number;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ShapeTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // All six lookups succeeded, so each @NonNull field receives a view.
      return new XpopRatingBinding((ShapeLinearLayout) rootView, edText, maybeLater, ratingbar,
          rlEd, tvNumber, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
