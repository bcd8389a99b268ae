/*
 * Binds the item_help_guide layout: inflate creates the views from R.layout.item_help_guide, may
 * add the root to a parent, then hands it to bind. bind finds eight child views by id, in a fixed
 * order, and keeps them in public final fields alongside a private LinearLayout root. The first id
 * that cannot be found stops the lookups and causes a NullPointerException naming that id, so no
 * object is returned with a missing view. The object holds no state beyond these references.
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
import com.hjq.shape.layout.ShapeRelativeLayout;

public final class ItemHelpGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ShapeRelativeLayout lineLayout;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final AppCompatImageView numberImage;

  @NonNull
  public final TextView subcontentText;

  private ItemHelpGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout adContainer, @NonNull FrameLayout bannerAdView,
      @NonNull TextView contentText, @NonNull AppCompatImageView iconImage,
      @NonNull ShapeRelativeLayout lineLayout, @NonNull FrameLayout nativeAdView,
      @NonNull AppCompatImageView numberImage, @NonNull TextView subcontentText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerAdView = bannerAdView;
    this.contentText = contentText;
    this.iconImage = iconImage;
    this.lineLayout = lineLayout;
    this.nativeAdView = nativeAdView;
    this.numberImage = numberImage;
    this.subcontentText = subcontentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the LinearLayout stored by bind; the narrowed type follows from bind's cast.
    return rootView;
  }

  @NonNull
  public static ItemHelpGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the root to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; adding the root by hand
    // afterwards keeps the inflated root, rather than the parent, as the value passed to bind.
    View root = inflater.inflate(R.layout.item_help_guide, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_container;
      // When this returns null, control leaves the labeled block with id still holding
      // R.id.ad_container, and that id becomes the one reported.
      ConstraintLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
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
      ShapeRelativeLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.number_tv;
      // The lookup casts to the local variable's type, so a view of a class other than
      // AppCompatImageView at R.id.number_tv fails with ClassCastException here instead of
      // returning null.
      AppCompatImageView numberImage = ViewBindings.findChildViewById(rootView, id);
      if (numberImage == null) {
        break missingId;
      }

      id = R.id.subcontent_tv;
      TextView subcontentText = ViewBindings.findChildViewById(rootView, id);
      if (subcontentText == null) {
        break missingId;
      }

      // Runs only when every lookup found its view; the cast requires the layout's root to be a
      // LinearLayout.
      return new ItemHelpGuideBinding((LinearLayout) rootView, adContainer, bannerAdView,
          contentText, iconImage, lineLayout, nativeAdView, numberImage, subcontentText);
    }
    // Converts the id kept in id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
