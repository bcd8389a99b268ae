/*
 * Gives typed access to the five id-bearing views of R.layout.activity_flashingtype, whose root is
 * a LinearLayout. inflate builds the tree and passes its root to bind. bind checks ad_container,
 * banner_ad_view, layout_toolbar, native_ad_view and rv_type in that order and wraps the toolbar
 * root in an IncludeToolbarBinding before it builds the object. The first missing id ends the call
 * with a NullPointerException naming that id.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belritec.flashlight.tools.R;

public final class ActivityFlashingtypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final FrameLayout nativeAdView;

  /**
   * The RecyclerView under rv_type. The binding only holds it; nothing here sets an adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView rvType;

  private ActivityFlashingtypeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout adContainer, @NonNull FrameLayout bannerAdView,
      @NonNull IncludeToolbarBinding toolbar, @NonNull FrameLayout nativeAdView,
      @NonNull RecyclerView rvType) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerAdView = bannerAdView;
    this.toolbar = toolbar;
    this.nativeAdView = nativeAdView;
    this.rvType = rvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashingtypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashingtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params come from parent while adding
    // stays under attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_flashingtype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashingtypeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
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

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The nested binding is created before native_ad_view and rv_type are checked, so its own
      // failures come first.
      IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(layoutToolbar);

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException once
      // all the lookups have passed.
      return new ActivityFlashingtypeBinding((LinearLayout) rootView, adContainer, bannerAdView,
          binding_toolbar, nativeAdView, rvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
