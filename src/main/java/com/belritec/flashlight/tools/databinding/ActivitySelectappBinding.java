/*
 * Binds the activity_selectapp layout to typed fields. Its LinearLayout root contains a
 * ConstraintLayout, two FrameLayouts, the included toolbar and a RecyclerView. Either inflate
 * overload inflates the layout and calls bind. bind looks the five children up in turn and only
 * then builds the binding. Otherwise it throws a NullPointerException carrying the first missing
 * ID's resource name.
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

public final class ActivitySelectappBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final FrameLayout bannerAdView;

  /**
   * Holds the included toolbar's binding, built in bind from the view found under layout_toolbar.
   */
  @NonNull
  public final IncludeToolbarBinding layoutToolbar;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final RecyclerView rvApp;

  /**
   * Behaves like the three-argument form with no parent: the root gets no parent layout params and
   * is left detached.
   */
  @NonNull
  public static ActivitySelectappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params that match the parent.
    // Attaching, when requested, follows through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_selectapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivitySelectappBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout adContainer, @NonNull FrameLayout bannerAdView,
      @NonNull IncludeToolbarBinding layoutToolbar, @NonNull FrameLayout nativeAdView,
      @NonNull RecyclerView rvApp) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerAdView = bannerAdView;
    this.layoutToolbar = layoutToolbar;
    this.nativeAdView = nativeAdView;
    this.rvApp = rvApp;
  }

  @NonNull
  public static ActivitySelectappBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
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
      // Wrapped straight after its null check, so any exception from IncludeToolbarBinding.bind
      // comes before native_ad_view and rv_app are looked up.
      IncludeToolbarBinding binding_layoutToolbar = IncludeToolbarBinding.bind(layoutToolbar);

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.rv_app;
      RecyclerView rvApp = ViewBindings.findChildViewById(rootView, id);
      if (rvApp == null) {
        break missingId;
      }

      // Reached only when all five lookups have succeeded. The root must be a LinearLayout for the
      // cast, which matches getRoot's return type.
      return new ActivitySelectappBinding((LinearLayout) rootView, adContainer, bannerAdView,
          binding_layoutToolbar, nativeAdView, rvApp);
    }
    // id still holds the ID whose lookup broke out. For example, it is rv_app when only the
    // RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
