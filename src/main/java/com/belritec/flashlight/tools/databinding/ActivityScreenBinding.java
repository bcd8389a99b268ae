/*
 * Binds the activity_screen layout to typed fields for its constraint layouts, image views, seek
 * bars, text views, two FrameLayouts and the included toolbar. inflate builds the tree and hands
 * the root to bind, which checks each required child in order and then calls the private
 * constructor. One field is not looked up at all: content is the root itself, so content and
 * getRoot() return the same LinearLayout. A missing child makes bind throw a NullPointerException
 * naming that ID.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belritec.flashlight.tools.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityScreenBinding implements ViewBinding {
  /**
   * The same object as content, because bind passes the one cast root for both constructor
   * arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final ShapeConstraintLayout constraint;

  @NonNull
  public final AppCompatImageView icArrowBottom;

  @NonNull
  public final AppCompatImageView icArrowTop;

  @NonNull
  public final AppCompatImageView imageOpenClose;

  @NonNull
  public final IncludeToolbarBinding layoutToolbar;

  @NonNull
  public final FrameLayout nativeAdView;

  /**
   * Holds the root LinearLayout, not a child. Anything done through content acts on getRoot() as
   * well.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatSeekBar seekSpeed;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final AppCompatTextView tvSpeed;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ShapeTextView tvView;

  /**
   * Bound from R.id.view. It is a ConstraintLayout, not to be confused with the android.view.View
   * type used for bind's parameter.
   */
  @NonNull
  public final ConstraintLayout view;

  @NonNull
  public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params that match the parent.
    // Attaching, when requested, follows through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout adContainer, @NonNull FrameLayout bannerAdView,
      @NonNull ConstraintLayout bg, @NonNull ShapeConstraintLayout constraint,
      @NonNull AppCompatImageView icArrowBottom, @NonNull AppCompatImageView icArrowTop,
      @NonNull AppCompatImageView imageOpenClose, @NonNull IncludeToolbarBinding layoutToolbar,
      @NonNull FrameLayout nativeAdView, @NonNull LinearLayout content,
      @NonNull AppCompatSeekBar seekSpeed, @NonNull AppCompatSeekBar seekbar,
      @NonNull AppCompatTextView tvSpeed, @NonNull AppCompatTextView tvTitle,
      @NonNull ShapeTextView tvView, @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerAdView = bannerAdView;
    this.bg = bg;
    this.constraint = constraint;
    this.icArrowBottom = icArrowBottom;
    this.icArrowTop = icArrowTop;
    this.imageOpenClose = imageOpenClose;
    this.layoutToolbar = layoutToolbar;
    this.nativeAdView = nativeAdView;
    this.content = content;
    this.seekSpeed = seekSpeed;
    this.seekbar = seekbar;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
    this.tvView = tvView;
    this.view = view;
  }

  @NonNull
  public static ActivityScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labelled block lets any failed lookup skip the constructor and fall through to the
    // throw, with id left on the failing ID.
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

      id = R.id.bg;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.constraint;
      ShapeConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.ic_arrow_bottom;
      AppCompatImageView icArrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (icArrowBottom == null) {
        break missingId;
      }

      id = R.id.ic_arrow_top;
      AppCompatImageView icArrowTop = ViewBindings.findChildViewById(rootView, id);
      if (icArrowTop == null) {
        break missingId;
      }

      id = R.id.image_open_close;
      AppCompatImageView imageOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (imageOpenClose == null) {
        break missingId;
      }

      // Wrapped in IncludeToolbarBinding right after its null check, in lookup order, before
      // native_ad_view is looked up.
      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_layoutToolbar = IncludeToolbarBinding.bind(layoutToolbar);

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root is taken as content directly. A root that
      // is not a LinearLayout throws ClassCastException at this point, after nine lookups have
      // succeeded but before seek_speed is checked. A child missing earlier than this still yields
      // the NullPointerException first.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.seek_speed;
      AppCompatSeekBar seekSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekSpeed == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view;
      ShapeTextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.view;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // content fills both the rootView and the content parameter, so no second cast of rootView
      // is needed.
      return new ActivityScreenBinding(content, adContainer, bannerAdView, bg,
          constraint, icArrowBottom, icArrowTop, imageOpenClose, binding_layoutToolbar,
          nativeAdView, content, seekSpeed, seekbar, tvSpeed, tvTitle, tvView, view);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. For
    // example, if seekbar is absent, id still holds R.id.seekbar here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
