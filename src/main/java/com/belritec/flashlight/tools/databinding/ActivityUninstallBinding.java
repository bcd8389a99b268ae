/*
 * Gives typed access to the uninstall layout's views: two FrameLayouts, the nested toolbar, three
 * text views and two ShapeTextView buttons. inflate builds the layout and passes its root to bind.
 * bind resolves the children in a fixed order, wraps the toolbar view in an IncludeToolbarBinding,
 * and constructs the object only when every lookup has succeeded. Any missing view stops the whole
 * bind with an exception, so callers either get every field non-null or get no binding.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belritec.flashlight.tools.R;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityUninstallBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout, a type guaranteed by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  /**
   * Stores the nested toolbar binding, so toolbar.toolbar and its siblings are reached through
   * this field rather than by a separate lookup.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final AppCompatTextView tvAds;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDifficultToUse;

  @NonNull
  public final AppCompatTextView tvNotWork;

  @NonNull
  public final ShapeTextView tvUninstall;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityUninstallBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerAdView, @NonNull IncludeToolbarBinding toolbar,
      @NonNull FrameLayout nativeAdView, @NonNull AppCompatTextView tvAds,
      @NonNull ShapeTextView tvCancel, @NonNull AppCompatTextView tvDifficultToUse,
      @NonNull AppCompatTextView tvNotWork, @NonNull ShapeTextView tvUninstall) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.toolbar = toolbar;
    this.nativeAdView = nativeAdView;
    this.tvAds = tvAds;
    this.tvCancel = tvCancel;
    this.tvDifficultToUse = tvDifficultToUse;
    this.tvNotWork = tvNotWork;
    this.tvUninstall = tvUninstall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root rather than the parent; the
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_uninstall, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUninstallBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A failed lookup breaks out to the throw below with id left at the failing ID; falling
    // through to the return means all eight children were found.
    missingId: {
      id = R.id.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // A missing toolbar child makes the nested bind throw on its own, and that message names the
      // toolbar's child ID, not layout_toolbar.
      IncludeToolbarBinding binding_layoutToolbar = IncludeToolbarBinding.bind(layoutToolbar);

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.tv_ads;
      AppCompatTextView tvAds = ViewBindings.findChildViewById(rootView, id);
      if (tvAds == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_difficult_to_use;
      AppCompatTextView tvDifficultToUse = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficultToUse == null) {
        break missingId;
      }

      id = R.id.tv_notWork;
      AppCompatTextView tvNotWork = ViewBindings.findChildViewById(rootView, id);
      if (tvNotWork == null) {
        break missingId;
      }

      id = R.id.tv_uninstall;
      ShapeTextView tvUninstall = ViewBindings.findChildViewById(rootView, id);
      if (tvUninstall == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityUninstallBinding((LinearLayout) rootView, bannerAdView,
          binding_layoutToolbar, nativeAdView, tvAds, tvCancel, tvDifficultToUse, tvNotWork,
          tvUninstall);
    }
    // For example, if tv_cancel is absent, the four lookups before it succeed, id is left at
    // R.id.tv_cancel, and the message ends with :id/tv_cancel in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
