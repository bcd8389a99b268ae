/*
 * Binds the activity_shake layout's views to typed fields. bind looks up eleven ids in a fixed
 * order, reuses the root itself as one field, and nests the toolbar as its own binding. If any
 * lookup returns null, bind throws a NullPointerException naming the first missing id, so a
 * returned instance never has a null field. Both inflate methods inflate the layout and then
 * delegate to bind.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belritec.flashlight.tools.R;
import com.belritec.flashlight.tools.ui.weight.RippleView;
import com.hjq.shape.view.ShapeTextView;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityShakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final FrameLayout bannerAdView;

  /**
   * Resolved from id bg, not from an id named after the field.
   */
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * Refers to the same object as rootView, because bind fills it from the root rather than from an
   * id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout lineTitle;

  @NonNull
  public final LottieAnimationView lottieShake;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final RippleView rippleView;

  /**
   * Resolved from id shake_switchButton.
   */
  @NonNull
  public final SwitchButton shakeSwitch;

  @NonNull
  public final ShapeTextView tvSetting;

  /**
   * Private, so every instance passes through bind's null checks.
   */
  private ActivityShakeBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout adContainer,
      @NonNull FrameLayout bannerAdView, @NonNull RelativeLayout background,
      @NonNull AppCompatImageView imageIcon, @NonNull IncludeToolbarBinding toolbar,
      @NonNull LinearLayout container, @NonNull LinearLayout lineTitle,
      @NonNull LottieAnimationView lottieShake, @NonNull FrameLayout nativeAdView,
      @NonNull RippleView rippleView, @NonNull SwitchButton shakeSwitch,
      @NonNull ShapeTextView tvSetting) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerAdView = bannerAdView;
    this.background = background;
    this.imageIcon = imageIcon;
    this.toolbar = toolbar;
    this.container = container;
    this.lineTitle = lineTitle;
    this.lottieShake = lottieShake;
    this.nativeAdView = nativeAdView;
    this.rippleView = rippleView;
    this.shakeSwitch = shakeSwitch;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the caller adds the root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by the addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShakeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each break exits to the error path after this block, and only the return inside the block
    // avoids it. When several ids are missing, only the first in this order is reported.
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
      RelativeLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.image_icon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The included layout's own views are resolved inside IncludeToolbarBinding.bind; this
      // method only ensures the include is present.
      IncludeToolbarBinding toolbar = IncludeToolbarBinding.bind(layoutToolbar);

      // No lookup or id change happens here, so id keeps layout_toolbar until line_title is
      // assigned. The cast throws ClassCastException for a non-LinearLayout root before the
      // remaining lookups run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.line_title;
      LinearLayout lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.lottie_shake;
      LottieAnimationView lottieShake = ViewBindings.findChildViewById(rootView, id);
      if (lottieShake == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.rippleView;
      // The assignment casts to the inferred type, so a view with this id of another class throws
      // ClassCastException rather than breaking.
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.shake_switchButton;
      SwitchButton shakeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (shakeSwitch == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      ShapeTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already stored in container.
      return new ActivityShakeBinding((LinearLayout) rootView, adContainer, bannerAdView, background,
          imageIcon, toolbar, container, lineTitle, lottieShake, nativeAdView, rippleView,
          shakeSwitch, tvSetting);
    }
    // Reached only through a break, with id naming the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
