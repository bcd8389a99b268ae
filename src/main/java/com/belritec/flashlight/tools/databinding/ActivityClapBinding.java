/*
 * Holds typed references to the views of the activity_clap layout. These include ad containers and
 * ad views that each have a Center variant, two seekbars, two switch buttons, a sound list and a
 * labels view. The inflate overloads inflate the layout, optionally add it to a parent and
 * delegate to bind. bind checks twenty-two ids in alphabetical order and wraps the included
 * toolbar in its own binding. It then either builds the instance through the private constructor
 * or throws a NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.belritec.flashlight.tools.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityClapBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final ConstraintLayout adContainerCenter;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final FrameLayout bannerAdViewCenter;

  /**
   * Typed as ShapeConstraintLayout; the lookup in bind fails with ClassCastException if the view
   * with id flashlight has another class.
   */
  @NonNull
  public final ShapeConstraintLayout flashlight;

  @NonNull
  public final ShapeImageView imageSound;

  /**
   * LabelsView comes from an external library; bind only fetches it by the labels id.
   */
  @NonNull
  public final LabelsView labels;

  /**
   * Stores the toolbar include's binding, built by IncludeToolbarBinding.bind from the view with
   * id layout_toolbar.
   */
  @NonNull
  public final IncludeToolbarBinding layoutToolbar;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final FrameLayout nativeAdViewCenter;

  @NonNull
  public final RecyclerView rvSound;

  /**
   * The two seekbars share the AppCompatSeekBar type and differ only by id: sensitivity_seekbar
   * here and volume_seekbar later.
   */
  @NonNull
  public final AppCompatSeekBar sensitivitySeekbar;

  @NonNull
  public final AppCompatImageView settingFlash;

  @NonNull
  public final AppCompatImageView settingVibration;

  @NonNull
  public final SwitchButton switchButtonFlashlight;

  @NonNull
  public final SwitchButton switchButtonVibration;

  @NonNull
  public final ShapeTextView tvClap;

  @NonNull
  public final AppCompatTextView tvDurationTips;

  @NonNull
  public final AppCompatTextView tvSensitivityTips;

  @NonNull
  public final AppCompatTextView tvVolumeTips;

  @NonNull
  public final ShapeConstraintLayout vibration;

  @NonNull
  public final AppCompatSeekBar volumeSeekbar;

  /**
   * Private; bind is the sole caller, and only after all twenty-two lookups succeed.
   */
  private ActivityClapBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout adContainer,
      @NonNull ConstraintLayout adContainerCenter, @NonNull FrameLayout bannerAdView,
      @NonNull FrameLayout bannerAdViewCenter, @NonNull ShapeConstraintLayout flashlight,
      @NonNull ShapeImageView imageSound, @NonNull LabelsView labels,
      @NonNull IncludeToolbarBinding layoutToolbar, @NonNull FrameLayout nativeAdView,
      @NonNull FrameLayout nativeAdViewCenter, @NonNull RecyclerView rvSound,
      @NonNull AppCompatSeekBar sensitivitySeekbar, @NonNull AppCompatImageView settingFlash,
      @NonNull AppCompatImageView settingVibration, @NonNull SwitchButton switchButtonFlashlight,
      @NonNull SwitchButton switchButtonVibration, @NonNull ShapeTextView tvClap,
      @NonNull AppCompatTextView tvDurationTips, @NonNull AppCompatTextView tvSensitivityTips,
      @NonNull AppCompatTextView tvVolumeTips, @NonNull ShapeConstraintLayout vibration,
      @NonNull AppCompatSeekBar volumeSeekbar) {
    this.root = root;
    this.adContainer = adContainer;
    this.adContainerCenter = adContainerCenter;
    this.bannerAdView = bannerAdView;
    this.bannerAdViewCenter = bannerAdViewCenter;
    this.flashlight = flashlight;
    this.imageSound = imageSound;
    this.labels = labels;
    this.layoutToolbar = layoutToolbar;
    this.nativeAdView = nativeAdView;
    this.nativeAdViewCenter = nativeAdViewCenter;
    this.rvSound = rvSound;
    this.sensitivitySeekbar = sensitivitySeekbar;
    this.settingFlash = settingFlash;
    this.settingVibration = settingVibration;
    this.switchButtonFlashlight = switchButtonFlashlight;
    this.switchButtonVibration = switchButtonVibration;
    this.tvClap = tvClap;
    this.tvDurationTips = tvDurationTips;
    this.tvSensitivityTips = tvSensitivityTips;
    this.tvVolumeTips = tvVolumeTips;
    this.vibration = vibration;
    this.volumeSeekbar = volumeSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityClapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is added to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; with attachToParent true the view is added by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_clap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClapBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id that came back missing.
    int id;
    // Every break jumps past the return to the throw that follows this block.
    missingId: {
      id = R.id.ad_container;
      // findChildViewById returns null for an id not found under rootView, which triggers the
      // break below.
      ConstraintLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Each Center variant is looked up right after its plain counterpart because of alphabetical
      // id order. If both ad_container and ad_container_center are missing, only ad_container is
      // reported.
      id = R.id.ad_container_center;
      ConstraintLayout adContainerCenter = ViewBindings.findChildViewById(rootView, id);
      if (adContainerCenter == null) {
        break missingId;
      }

      id = R.id.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.banner_ad_view_center;
      FrameLayout bannerAdViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdViewCenter == null) {
        break missingId;
      }

      id = R.id.flashlight;
      ShapeConstraintLayout flashlight = ViewBindings.findChildViewById(rootView, id);
      if (flashlight == null) {
        break missingId;
      }

      id = R.id.image_sound;
      ShapeImageView imageSound = ViewBindings.findChildViewById(rootView, id);
      if (imageSound == null) {
        break missingId;
      }

      id = R.id.labels;
      LabelsView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // Fetched as a plain View; its binding, not the view, goes into the constructor.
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

      id = R.id.native_ad_view_center;
      FrameLayout nativeAdViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdViewCenter == null) {
        break missingId;
      }

      id = R.id.rv_sound;
      // The RecyclerView is returned as found; no adapter or layout manager is set here.
      RecyclerView rvSound = ViewBindings.findChildViewById(rootView, id);
      if (rvSound == null) {
        break missingId;
      }

      id = R.id.sensitivity_seekbar;
      AppCompatSeekBar sensitivitySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (sensitivitySeekbar == null) {
        break missingId;
      }

      id = R.id.setting_flash;
      AppCompatImageView settingFlash = ViewBindings.findChildViewById(rootView, id);
      if (settingFlash == null) {
        break missingId;
      }

      id = R.id.setting_vibration;
      AppCompatImageView settingVibration = ViewBindings.findChildViewById(rootView, id);
      if (settingVibration == null) {
        break missingId;
      }

      // Both switch buttons are looked up after the two setting image views, so a missing
      // setting_flash is reported even when a switch button is also absent.
      id = R.id.switchButton_flashlight;
      SwitchButton switchButtonFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonFlashlight == null) {
        break missingId;
      }

      id = R.id.switchButton_vibration;
      SwitchButton switchButtonVibration = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonVibration == null) {
        break missingId;
      }

      id = R.id.tv_clap;
      ShapeTextView tvClap = ViewBindings.findChildViewById(rootView, id);
      if (tvClap == null) {
        break missingId;
      }

      id = R.id.tv_duration_tips;
      AppCompatTextView tvDurationTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTips == null) {
        break missingId;
      }

      id = R.id.tv_sensitivity_tips;
      AppCompatTextView tvSensitivityTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSensitivityTips == null) {
        break missingId;
      }

      id = R.id.tv_volume_tips;
      AppCompatTextView tvVolumeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeTips == null) {
        break missingId;
      }

      id = R.id.vibration;
      ShapeConstraintLayout vibration = ViewBindings.findChildViewById(rootView, id);
      if (vibration == null) {
        break missingId;
      }

      // This is the final lookup; passing it means every required view exists with a non-null
      // reference.
      id = R.id.volume_seekbar;
      AppCompatSeekBar volumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekbar == null) {
        break missingId;
      }

      // Arguments must match the constructor's order exactly. Several share a type, such as the
      // four FrameLayouts, so the compiler does not catch a swapped pair.
      return new ActivityClapBinding((LinearLayout) rootView, adContainer, adContainerCenter,
          bannerAdView, bannerAdViewCenter, flashlight, imageSound, labels, binding_layoutToolbar,
          nativeAdView, nativeAdViewCenter, rvSound, sensitivitySeekbar, settingFlash,
          settingVibration, switchButtonFlashlight, switchButtonVibration, tvClap, tvDurationTips,
          tvSensitivityTips, tvVolumeTips, vibration, volumeSeekbar);
    }
    // getResourceName gives the full package:type/entry name, for example the entry for
    // R.id.tv_clap when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
