/*
 * Holds typed references to the views of the activity_advanced_settings layout. Both inflate
 * overloads inflate that layout without attaching it, add it to the parent only when asked, and
 * pass the result to bind. bind looks up each required view by id, wraps the included toolbar in
 * its own binding and calls the private constructor. If any lookup returns null, bind stops at
 * that id and throws a NullPointerException naming it, so a successful result has every field set.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belritec.flashlight.tools.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityAdvancedSettingsBinding implements ViewBinding {
  /**
   * Set from the view passed to bind and cast to LinearLayout there, so a layout with another root
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final ShapeLinearLayout clickLanguage;

  /**
   * Holds the binding of the included toolbar, not the included view itself.
   */
  @NonNull
  public final IncludeToolbarBinding layoutToolbar;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final AppCompatCheckBox normalCheckbox;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final AppCompatCheckBox silentCheckbox;

  @NonNull
  public final SwitchButton switchButtonBattery;

  @NonNull
  public final SwitchButton switchButtonDisturb;

  @NonNull
  public final SwitchButton switchButtonPhone;

  @NonNull
  public final AppCompatTextView tvBattery;

  @NonNull
  public final ShapeTextView tvFrom;

  @NonNull
  public final AppCompatTextView tvLanguage;

  @NonNull
  public final ShapeTextView tvTo;

  @NonNull
  public final AppCompatCheckBox vibrateCheckbox;

  /**
   * Private, so bind is the only way to construct one, and only after every lookup has succeeded.
   */
  private ActivityAdvancedSettingsBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout adContainer, @NonNull FrameLayout bannerAdView,
      @NonNull ShapeLinearLayout clickLanguage, @NonNull IncludeToolbarBinding layoutToolbar,
      @NonNull FrameLayout nativeAdView, @NonNull AppCompatCheckBox normalCheckbox,
      @NonNull AppCompatSeekBar seekbar, @NonNull AppCompatCheckBox silentCheckbox,
      @NonNull SwitchButton switchButtonBattery, @NonNull SwitchButton switchButtonDisturb,
      @NonNull SwitchButton switchButtonPhone, @NonNull AppCompatTextView tvBattery,
      @NonNull ShapeTextView tvFrom, @NonNull AppCompatTextView tvLanguage,
      @NonNull ShapeTextView tvTo, @NonNull AppCompatCheckBox vibrateCheckbox) {
    this.root = root;
    this.adContainer = adContainer;
    this.bannerAdView = bannerAdView;
    this.clickLanguage = clickLanguage;
    this.layoutToolbar = layoutToolbar;
    this.nativeAdView = nativeAdView;
    this.normalCheckbox = normalCheckbox;
    this.seekbar = seekbar;
    this.silentCheckbox = silentCheckbox;
    this.switchButtonBattery = switchButtonBattery;
    this.switchButtonDisturb = switchButtonDisturb;
    this.switchButtonPhone = switchButtonPhone;
    this.tvBattery = tvBattery;
    this.tvFrom = tvFrom;
    this.tvLanguage = tvLanguage;
    this.tvTo = tvTo;
    this.vibrateCheckbox = vibrateCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // adding the view; adding happens separately below.
    View root = inflater.inflate(R.layout.activity_advanced_settings, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvancedSettingsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Each break leaves this labeled block and skips the return, reaching the throw below.
    missingId: {
      // Lookups run in alphabetical order of id, so when several views are missing, the first one
      // in this order is the one reported.
      id = R.id.ad_container;
      // findChildViewById returns null when no view with this id lies under rootView. Its generic
      // result is cast to the declared type, so a view of another class throws ClassCastException
      // instead.
      ConstraintLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.click_language;
      ShapeLinearLayout clickLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clickLanguage == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // Looked up as a plain View because only its id is needed here; the next line wraps it.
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

      id = R.id.normal_checkbox;
      AppCompatCheckBox normalCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (normalCheckbox == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.silent_checkbox;
      AppCompatCheckBox silentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (silentCheckbox == null) {
        break missingId;
      }

      id = R.id.switchButton_battery;
      SwitchButton switchButtonBattery = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonBattery == null) {
        break missingId;
      }

      id = R.id.switchButton_disturb;
      SwitchButton switchButtonDisturb = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonDisturb == null) {
        break missingId;
      }

      id = R.id.switchButton_phone;
      SwitchButton switchButtonPhone = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonPhone == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      AppCompatTextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_from;
      ShapeTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_language;
      AppCompatTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_to;
      ShapeTextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all sixteen views, counting the
      // toolbar include, were found.
      id = R.id.vibrate_checkbox;
      AppCompatCheckBox vibrateCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (vibrateCheckbox == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the toolbar slot takes the wrapped
      // binding, not the raw view.
      return new ActivityAdvancedSettingsBinding((LinearLayout) rootView, adContainer, bannerAdView,
          clickLanguage, binding_layoutToolbar, nativeAdView, normalCheckbox, seekbar,
          silentCheckbox, switchButtonBattery, switchButtonDisturb, switchButtonPhone, tvBattery,
          tvFrom, tvLanguage, tvTo, vibrateCheckbox);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // banner_ad_view is absent, id still holds R.id.banner_ad_view and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
