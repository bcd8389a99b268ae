/*
 * Wraps the screen built from R.layout.activity_belritec so callers get each of its id-bearing
 * views as a typed field instead of repeated lookups. The two inflate methods build the view tree
 * from the layout and then hand its root to bind, and bind can also be called directly on a tree
 * that already exists. bind looks up twenty-eight ids in a fixed order and turns the included
 * toolbar's root into a nested IncludeToolbarBinding. Only then does it call the private
 * constructor, which copies every found view into a final field, so the binding never changes
 * after it is built.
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Typed holder for the views with ids in R.layout.activity_belritec. Instances come only from
 * bind, which checks every lookup first, so each public field is non-null once an object exists.
 */
public final class ActivityBelritecBinding implements ViewBinding {
  /**
   * The view handed to bind, kept as the narrower LinearLayout type; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final LinearLayout clickFlashingType;

  @NonNull
  public final LinearLayout clickSelectApp;

  @NonNull
  public final ShapeLinearLayout clickSettings;

  @NonNull
  public final AppCompatImageView imageCall;

  @NonNull
  public final AppCompatImageView imageFlashingType;

  @NonNull
  public final AppCompatImageView imageFlashingTypeArrow;

  @NonNull
  public final AppCompatImageView imageMessage;

  @NonNull
  public final AppCompatImageView imageSelectArrow;

  @NonNull
  public final AppCompatImageView imageSetting;

  @NonNull
  public final AppCompatImageView imageSettingArrow;

  @NonNull
  public final AppCompatImageView imageSpeed;

  /**
   * Not a view but a nested binding made by IncludeToolbarBinding.bind from the view with id
   * layout_toolbar, so the field name does not match the id it came from.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final AppCompatSeekBar seekbar;

  /**
   * The three SwitchButton fields come from the ids switchButton, switchButton_call and
   * switchButton_message, and a miss on any one of them aborts bind.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final SwitchButton switchButtonCall;

  @NonNull
  public final SwitchButton switchButtonMessage;

  @NonNull
  public final AppCompatTextView tvCall;

  @NonNull
  public final AppCompatTextView tvFlashingType;

  @NonNull
  public final AppCompatTextView tvFlashingTypeTitle;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvSelectApp;

  @NonNull
  public final AppCompatTextView tvSetting;

  @NonNull
  public final AppCompatTextView tvSpeed;

  @NonNull
  public final AppCompatTextView tvSpeedTitle;

  /**
   * tvTest is the only ShapeTextView among the text fields; the others are AppCompatTextView, and
   * each lookup in bind is typed to match its field.
   */
  @NonNull
  public final ShapeTextView tvTest;

  /**
   * Private so that bind is the only way in. It stores references and checks nothing itself,
   * relying on bind to pass non-null views in the same order as the fields.
   */
  private ActivityBelritecBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout adContainer, @NonNull FrameLayout bannerAdView,
      @NonNull LinearLayout clickFlashingType, @NonNull LinearLayout clickSelectApp,
      @NonNull ShapeLinearLayout clickSettings, @NonNull AppCompatImageView imageCall,
      @NonNull AppCompatImageView imageFlashingType,
      @NonNull AppCompatImageView imageFlashingTypeArrow,
      @NonNull AppCompatImageView imageMessage, @NonNull AppCompatImageView imageSelectArrow,
      @NonNull AppCompatImageView imageSetting, @NonNull AppCompatImageView imageSettingArrow,
      @NonNull AppCompatImageView imageSpeed, @NonNull IncludeToolbarBinding toolbar,
      @NonNull FrameLayout nativeAdView, @NonNull AppCompatSeekBar seekbar,
      @NonNull SwitchButton switchButton, @NonNull SwitchButton switchButtonCall,
      @NonNull SwitchButton switchButtonMessage, @NonNull AppCompatTextView tvCall,
      @NonNull AppCompatTextView tvFlashingType, @NonNull AppCompatTextView tvFlashingTypeTitle,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvSelectApp,
      @NonNull AppCompatTextView tvSetting, @NonNull AppCompatTextView tvSpeed,
      @NonNull AppCompatTextView tvSpeedTitle, @NonNull ShapeTextView tvTest) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerAdView = bannerAdView;
    this.clickFlashingType = clickFlashingType;
    this.clickSelectApp = clickSelectApp;
    this.clickSettings = clickSettings;
    this.imageCall = imageCall;
    this.imageFlashingType = imageFlashingType;
    this.imageFlashingTypeArrow = imageFlashingTypeArrow;
    this.imageMessage = imageMessage;
    this.imageSelectArrow = imageSelectArrow;
    this.imageSetting = imageSetting;
    this.imageSettingArrow = imageSettingArrow;
    this.imageSpeed = imageSpeed;
    this.toolbar = toolbar;
    this.nativeAdView = nativeAdView;
    this.seekbar = seekbar;
    this.switchButton = switchButton;
    this.switchButtonCall = switchButtonCall;
    this.switchButtonMessage = switchButtonMessage;
    this.tvCall = tvCall;
    this.tvFlashingType = tvFlashingType;
    this.tvFlashingTypeTitle = tvFlashingTypeTitle;
    this.tvMessage = tvMessage;
    this.tvSelectApp = tvSelectApp;
    this.tvSetting = tvSetting;
    this.tvSpeed = tvSpeed;
    this.tvSpeedTitle = tvSpeedTitle;
    this.tvTest = tvTest;
  }

  /**
   * Returns LinearLayout rather than View, which ViewBinding allows through a covariant return, so
   * callers can use layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with parent null and attachToParent false, so the tree
   * is built detached and its root layout_ attributes are not resolved against any parent.
   */
  @NonNull
  public static ActivityBelritecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBelritecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater read the root's layout_ attributes against
    // parent without adding it; adding is done by hand below so that attachToParent alone decides
    // it.
    View root = inflater.inflate(R.layout.activity_belritec, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding works the same whether or not the root was attached, since bind only looks for ids
    // under root.
    return bind(root);
  }

  /**
   * Throws on the first required id that is absent, so a binding is never built with only some of
   * its views. Example: if tv_speed is missing, the twenty-five lookups before it pass, id ends as
   * R.id.tv_speed, and later ids such as tv_test are never checked.
   */
  @NonNull
  public static ActivityBelritecBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The labeled block serves as a forward jump. Every miss breaks straight to the error code
    // after it, and success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.ad_container;
      // The generic return is cast to the declared type at this assignment, so a view of another
      // class under this id throws ClassCastException instead of reaching the null check.
      ConstraintLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.click_flashing_type;
      LinearLayout clickFlashingType = ViewBindings.findChildViewById(rootView, id);
      if (clickFlashingType == null) {
        break missingId;
      }

      id = R.id.click_select_app;
      LinearLayout clickSelectApp = ViewBindings.findChildViewById(rootView, id);
      if (clickSelectApp == null) {
        break missingId;
      }

      id = R.id.click_settings;
      ShapeLinearLayout clickSettings = ViewBindings.findChildViewById(rootView, id);
      if (clickSettings == null) {
        break missingId;
      }

      id = R.id.image_call;
      AppCompatImageView imageCall = ViewBindings.findChildViewById(rootView, id);
      if (imageCall == null) {
        break missingId;
      }

      id = R.id.image_flashing_type;
      AppCompatImageView imageFlashingType = ViewBindings.findChildViewById(rootView, id);
      if (imageFlashingType == null) {
        break missingId;
      }

      id = R.id.image_flashing_type_arrow;
      AppCompatImageView imageFlashingTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageFlashingTypeArrow == null) {
        break missingId;
      }

      id = R.id.image_message;
      AppCompatImageView imageMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageMessage == null) {
        break missingId;
      }

      id = R.id.image_select_arrow;
      AppCompatImageView imageSelectArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectArrow == null) {
        break missingId;
      }

      id = R.id.image_setting;
      AppCompatImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.image_setting_arrow;
      AppCompatImageView imageSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageSettingArrow == null) {
        break missingId;
      }

      id = R.id.image_speed;
      AppCompatImageView imageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imageSpeed == null) {
        break missingId;
      }

      // The included toolbar is fetched as a plain View because only its root is needed to build
      // the nested binding.
      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Built before the remaining lookups, so if IncludeToolbarBinding.bind throws, that error
      // surfaces even when a later id such as native_ad_view is also missing.
      IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(layoutToolbar);

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switchButton_call;
      SwitchButton switchButtonCall = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonCall == null) {
        break missingId;
      }

      id = R.id.switchButton_message;
      SwitchButton switchButtonMessage = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonMessage == null) {
        break missingId;
      }

      id = R.id.tv_call;
      AppCompatTextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_flashing_type;
      AppCompatTextView tvFlashingType = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashingType == null) {
        break missingId;
      }

      id = R.id.tv_flashing_type_title;
      AppCompatTextView tvFlashingTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashingTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_select_app;
      AppCompatTextView tvSelectApp = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectApp == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      AppCompatTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_title;
      AppCompatTextView tvSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_test;
      ShapeTextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // The cast runs only after all twenty-eight lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ActivityBelritecBinding((LinearLayout) rootView, adContainer, bannerAdView,
          clickFlashingType, clickSelectApp, clickSettings, imageCall, imageFlashingType,
          imageFlashingTypeArrow, imageMessage, imageSelectArrow, imageSetting, imageSettingArrow,
          imageSpeed, binding_toolbar, nativeAdView, seekbar, switchButton, switchButtonCall,
          switchButtonMessage, tvCall, tvFlashingType, tvFlashingTypeTitle, tvMessage, tvSelectApp,
          tvSetting, tvSpeed, tvSpeedTitle, tvTest);
    }
    // getResourceName returns the full name in the form package:id/entry, so the message ends in,
    // for example, id/tv_speed rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so callers that want to catch a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
