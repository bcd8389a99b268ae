/*
 * Gives typed access to the vibration layout's views, including a RecyclerView, two FrameLayouts,
 * an inner ConstraintLayout and the nested toolbar. inflate builds the layout and hands the root
 * to bind. bind looks up each child in a fixed order, binds the toolbar through
 * IncludeToolbarBinding, and constructs the object only once every lookup has succeeded. The first
 * missing view aborts with an exception, so every public field of a returned binding is non-null.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belritec.flashlight.tools.R;

public final class ActivityVibrationBinding implements ViewBinding {
  /**
   * Unlike most bindings here, the root is a ConstraintLayout; getRoot returns that type, which
   * the cast in bind enforces.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout that is separate from the root, found by its own ID.
   */
  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final RecyclerView rvMode;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances exist only after bind has checked every argument.
   */
  private ActivityVibrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adContainer, @NonNull FrameLayout bannerAdView,
      @NonNull AppCompatImageView iconIv, @NonNull IncludeToolbarBinding toolbar,
      @NonNull FrameLayout nativeAdView, @NonNull RecyclerView rvMode, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerAdView = bannerAdView;
    this.iconIv = iconIv;
    this.toolbar = toolbar;
    this.nativeAdView = nativeAdView;
    this.rvMode = rvMode;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout's root; with true it would return the
    // parent, which the cast in bind could not take.
    View root = inflater.inflate(R.layout.activity_vibration, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVibrationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out here with id still set to the ID it failed on, so the throw
    // below reports exactly that view.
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

      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // If the toolbar layout lacks one of its own children, the nested bind throws first and
      // names that child's ID.
      IncludeToolbarBinding binding_layoutToolbar = IncludeToolbarBinding.bind(layoutToolbar);

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.rv_mode;
      RecyclerView rvMode = ViewBindings.findChildViewById(rootView, id);
      if (rvMode == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityVibrationBinding((ConstraintLayout) rootView, adContainer, bannerAdView,
          iconIv, binding_layoutToolbar, nativeAdView, rvMode, titleTv);
    }
    // For example, if icon_iv is missing, ad_container and banner_ad_view resolve, the toolbar is
    // never checked, and the message ends with :id/icon_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
