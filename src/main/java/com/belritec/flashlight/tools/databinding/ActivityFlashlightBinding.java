/*
 * Holds the views found under ten ids of R.layout.activity_flashlight, among them two image views,
 * four text views and the ad containers, plus the root LinearLayout. Callers either call inflate,
 * which builds the tree and binds it, or call bind on a tree that already exists. bind looks the
 * ids up in a fixed order and keeps the one being tried in id. On the first miss it turns that id
 * into its resource name for the NullPointerException message. On success it wraps the toolbar
 * root in an IncludeToolbarBinding and passes everything to the private constructor.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belritec.flashlight.tools.R;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityFlashlightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final AppCompatImageView imageCompass;

  @NonNull
  public final AppCompatImageView imageFlashLamp;

  /**
   * A nested binding rather than a view, built from the view under id layout_toolbar.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final AppCompatTextView tvCamera;

  @NonNull
  public final AppCompatTextView tvDegree;

  /**
   * tvMode alone is a ShapeTextView, and the other tv fields are AppCompatTextView. The tv_mode
   * lookup is typed to match, so a view of another class there throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvMode;

  @NonNull
  public final AppCompatTextView tvShortcut;

  private ActivityFlashlightBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout adContainer, @NonNull FrameLayout bannerAdView,
      @NonNull AppCompatImageView imageCompass, @NonNull AppCompatImageView imageFlashLamp,
      @NonNull IncludeToolbarBinding toolbar, @NonNull FrameLayout nativeAdView,
      @NonNull AppCompatTextView tvCamera, @NonNull AppCompatTextView tvDegree,
      @NonNull ShapeTextView tvMode, @NonNull AppCompatTextView tvShortcut) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerAdView = bannerAdView;
    this.imageCompass = imageCompass;
    this.imageFlashLamp = imageFlashLamp;
    this.toolbar = toolbar;
    this.nativeAdView = nativeAdView;
    this.tvCamera = tvCamera;
    this.tvDegree = tvDegree;
    this.tvMode = tvMode;
    this.tvShortcut = tvShortcut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to resolve layout params; the view is added to it below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_flashlight, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashlightBinding bind(@NonNull View rootView) {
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

      id = R.id.image_compass;
      AppCompatImageView imageCompass = ViewBindings.findChildViewById(rootView, id);
      if (imageCompass == null) {
        break missingId;
      }

      // The id keeps its mixed-case spelling image_flashLamp, and the field name imageFlashLamp
      // comes from it.
      id = R.id.image_flashLamp;
      AppCompatImageView imageFlashLamp = ViewBindings.findChildViewById(rootView, id);
      if (imageFlashLamp == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Built as soon as the toolbar root is found, so an exception from
      // IncludeToolbarBinding.bind takes precedence over any later missing id.
      IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(layoutToolbar);

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      AppCompatTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      AppCompatTextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      ShapeTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_shortcut;
      AppCompatTextView tvShortcut = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcut == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all ten lookups, so a root of another type fails here
      // with ClassCastException and not with the missing-view message.
      return new ActivityFlashlightBinding((LinearLayout) rootView, adContainer, bannerAdView,
          imageCompass, imageFlashLamp, binding_toolbar, nativeAdView, tvCamera, tvDegree, tvMode,
          tvShortcut);
    }
    // Example: if tv_degree were absent, the seven earlier lookups would pass, id would hold
    // R.id.tv_degree, and the message would end in id/tv_degree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
