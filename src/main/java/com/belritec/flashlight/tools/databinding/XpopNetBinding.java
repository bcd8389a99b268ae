/*
 * Binds the xpop_net layout: a ShapeLinearLayout root with an ad_container ConstraintLayout,
 * banner_ad_view and native_ad_view FrameLayouts, an iv_close AppCompatImageView and a tv_retry
 * ShapeTextView. bind resolves them in the order ad_container, banner_ad_view, iv_close,
 * native_ad_view, tv_retry and builds the binding only when all five are found. inflate inflates
 * xpop_net and delegates to bind.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belritec.flashlight.tools.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class XpopNetBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final ShapeTextView tvRetry;

  /**
   * bannerAdView and nativeAdView share a type, so swapping them would still compile; the argument
   * order must match the call in bind.
   */
  private XpopNetBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ConstraintLayout adContainer, @NonNull FrameLayout bannerAdView,
      @NonNull AppCompatImageView ivClose, @NonNull FrameLayout nativeAdView,
      @NonNull ShapeTextView tvRetry) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerAdView = bannerAdView;
    this.ivClose = ivClose;
    this.nativeAdView = nativeAdView;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, this returns the xpop_net root itself rather than parent, which bind then casts
    // to ShapeLinearLayout.
    View root = inflater.inflate(R.layout.xpop_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopNetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.ad_container;
      ConstraintLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // The close control is an image view, not text; if the view with id iv_close has another
      // class, this assignment throws ClassCastException.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      ShapeTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      // tv_retry is checked last, so a layout missing only it still runs the four earlier lookups
      // before the throw.
      if (tvRetry == null) {
        break missingId;
      }

      return new XpopNetBinding((ShapeLinearLayout) rootView, adContainer, bannerAdView, ivClose,
          nativeAdView, tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
