/*
 * Exposes the activity_shake_setting layout as typed fields. bind looks up seven ids in order,
 * wraps the toolbar include in its own binding, and builds the instance only when all of them are
 * found. Otherwise it throws a NullPointerException carrying the name of the first missing id. The
 * inflate overloads only inflate the layout, optionally attach it, and pass the root to bind.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belritec.flashlight.tools.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityShakeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final FrameLayout bannerAdView;

  /**
   * A nested binding built from the view with id layout_toolbar, not a view itself.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final AppCompatSeekBar sensitivitySeekbar;

  @NonNull
  public final AppCompatTextView tvSensitivityTips;

  /**
   * Resolved from id vibration_switchButton.
   */
  @NonNull
  public final SwitchButton vibrationSwitch;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ActivityShakeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout adContainer, @NonNull FrameLayout bannerAdView,
      @NonNull IncludeToolbarBinding toolbar, @NonNull FrameLayout nativeAdView,
      @NonNull AppCompatSeekBar sensitivitySeekbar, @NonNull AppCompatTextView tvSensitivityTips,
      @NonNull SwitchButton vibrationSwitch) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerAdView = bannerAdView;
    this.toolbar = toolbar;
    this.nativeAdView = nativeAdView;
    this.sensitivitySeekbar = sensitivitySeekbar;
    this.tvSensitivityTips = tvSensitivityTips;
    this.vibrationSwitch = vibrationSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShakeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShakeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching happens in the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shake_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShakeSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break skips the return at the end of this block and falls into the throw, so the block
    // either builds the binding or reports one missing id.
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
      // Presence of the include is checked first; its inner views are resolved by
      // IncludeToolbarBinding.bind.
      IncludeToolbarBinding toolbar = IncludeToolbarBinding.bind(layoutToolbar);

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.sensitivity_seekbar;
      // The inferred generic type inserts a cast, so a view of another class under this id throws
      // ClassCastException here.
      AppCompatSeekBar sensitivitySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (sensitivitySeekbar == null) {
        break missingId;
      }

      id = R.id.tv_sensitivity_tips;
      AppCompatTextView tvSensitivityTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSensitivityTips == null) {
        break missingId;
      }

      id = R.id.vibration_switchButton;
      SwitchButton vibrationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrationSwitch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once every lookup has succeeded.
      return new ActivityShakeSettingBinding((LinearLayout) rootView, adContainer, bannerAdView,
          toolbar, nativeAdView, sensitivitySeekbar, tvSensitivityTips, vibrationSwitch);
    }
    // id holds the id checked last, which is the one that came back null; getResourceName gives
    // its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
