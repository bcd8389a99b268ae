/*
 * Gives typed access to the views of the second guide item layout: an inner ConstraintLayout, two
 * FrameLayouts, an image and a title. inflate builds the layout and passes its root to bind. bind
 * looks up the children in a fixed order and constructs the binding only when all are present, so
 * no field of a returned instance is null. Unlike the toolbar-based bindings, no nested binding is
 * involved.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belritec.flashlight.tools.R;

public final class ItemGuide2Binding implements ViewBinding {
  /**
   * The root is a RelativeLayout, the type getRoot returns and the cast in bind enforces.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child ConstraintLayout that is separate from the root, found by its own ID.
   */
  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemGuide2Binding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout adContainer, @NonNull FrameLayout bannerAdView,
      @NonNull AppCompatImageView imageIcon, @NonNull FrameLayout nativeAdView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerAdView = bannerAdView;
    this.imageIcon = imageIcon;
    this.nativeAdView = nativeAdView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the item's RelativeLayout root, not the parent, is what bind
    // receives and casts.
    View root = inflater.inflate(R.layout.item_guide2, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuide2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out with id still at the ID that failed; falling through all five
    // lookups reaches the return.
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

      id = R.id.image_icon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemGuide2Binding((RelativeLayout) rootView, adContainer, bannerAdView, imageIcon,
          nativeAdView, tvTitle);
    }
    // For example, if native_ad_view is absent, the first three lookups succeed, tv_title is never
    // checked, and the message ends with :id/native_ad_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
