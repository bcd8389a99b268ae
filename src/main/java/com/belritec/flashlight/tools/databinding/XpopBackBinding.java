/*
 * Binds the xpop_back layout: a ShapeLinearLayout root holding an ad_container ConstraintLayout,
 * banner_ad_view and native_ad_view FrameLayouts, and tv_cancel and tv_yes ShapeTextViews. inflate
 * creates the tree and passes it to bind, which resolves the five ids in that order and stops at
 * the first one not found. A returned binding therefore has all five fields non-null, and being
 * final they never change after construction.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belritec.flashlight.tools.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class XpopBackBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvYes;

  /**
   * Private, so bind is the only way to build an instance and its null checks always run first.
   */
  private XpopBackBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ConstraintLayout adContainer, @NonNull FrameLayout bannerAdView,
      @NonNull FrameLayout nativeAdView, @NonNull ShapeTextView tvCancel,
      @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerAdView = bannerAdView;
    this.nativeAdView = nativeAdView;
    this.tvCancel = tvCancel;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpop_back, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if a required view is missing the root is already
      // in parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopBackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.ad_container;
      // The typed result relies on the view with this id being a ConstraintLayout; a different
      // class fails with ClassCastException at this assignment.
      ConstraintLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      return new XpopBackBinding((ShapeLinearLayout) rootView, adContainer, bannerAdView,
          nativeAdView, tvCancel, tvYes);
    }
    // For example, a layout without tv_yes passes four checks, then reports tv_yes here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
