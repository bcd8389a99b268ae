/*
 * Binds the item_help layout: inflate builds the view tree from R.layout.item_help, may add it to
 * a parent, and passes the root to bind. bind looks up eight child views by id and stores them in
 * public final fields beside a private LinearLayout root. The lookups run in a fixed order and
 * stop at the first view that cannot be found, throwing with that id's resource name, so a
 * returned object has every field set. Instances hold no other state; callers reach the children
 * through the fields and the root through getRoot.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belritec.flashlight.tools.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ItemHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ShapeLinearLayout lineLayout;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final ShapeTextView numberText;

  private ItemHelpBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout adContainer,
      @NonNull FrameLayout bannerAdView, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView contentText, @NonNull AppCompatImageView iconImage,
      @NonNull ShapeLinearLayout lineLayout, @NonNull FrameLayout nativeAdView,
      @NonNull ShapeTextView numberText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerAdView = bannerAdView;
    this.constraintLayout = constraintLayout;
    this.contentText = contentText;
    this.iconImage = iconImage;
    this.lineLayout = lineLayout;
    this.nativeAdView = nativeAdView;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind cast to LinearLayout and stored, which is why the return type is
    // narrowed from View.
    return rootView;
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a parent and the
    // caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent is used only to build the root's layout
    // params, and attaching is done by hand below so the inflated root, not the parent, reaches
    // bind.
    View root = inflater.inflate(R.layout.item_help, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_container;
      // Each lookup searches the views under rootView; a null result leaves the block with id
      // still set to the id just tried, so if banner_ad_view is absent, id equals
      // R.id.banner_ad_view when control reaches the throw.
      ConstraintLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.line;
      ShapeLinearLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.number_tv;
      ShapeTextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ItemHelpBinding((LinearLayout) rootView, adContainer, bannerAdView,
          constraintLayout, contentText, iconImage, lineLayout, nativeAdView, numberText);
    }
    // getResourceName turns the numeric id into its full package:type/name string, so the message
    // names the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
