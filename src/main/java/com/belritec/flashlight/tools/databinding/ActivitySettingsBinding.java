/*
 * Wraps the views of the activity_settings layout in one object, so callers read them as typed
 * fields instead of looking them up by id. Both inflate methods end in bind, and bind also accepts
 * a tree that was inflated elsewhere. bind resolves fourteen child ids in a fixed order and wraps
 * the included toolbar in its own binding. It then hands everything to the private constructor, or
 * throws before any instance exists, so every field of a returned binding is set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belritec.flashlight.tools.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final AppCompatImageView icLanguage;

  @NonNull
  public final AppCompatImageView icPrivacy;

  @NonNull
  public final AppCompatImageView icShare;

  @NonNull
  public final AppCompatImageView icTerms;

  @NonNull
  public final AppCompatImageView icUp;

  @NonNull
  public final ConstraintLayout language;

  /**
   * Holds a nested binding rather than a view. It is built from the view with id layout_toolbar,
   * so the field name does not match the id.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final ConstraintLayout privacyPolicy;

  @NonNull
  public final ConstraintLayout rateUs;

  @NonNull
  public final ConstraintLayout share;

  @NonNull
  public final ConstraintLayout termsOfService;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout adContainer, @NonNull FrameLayout bannerAdView,
      @NonNull AppCompatImageView icLanguage, @NonNull AppCompatImageView icPrivacy,
      @NonNull AppCompatImageView icShare, @NonNull AppCompatImageView icTerms,
      @NonNull AppCompatImageView icUp, @NonNull ConstraintLayout language,
      @NonNull IncludeToolbarBinding toolbar, @NonNull FrameLayout nativeAdView,
      @NonNull ConstraintLayout privacyPolicy, @NonNull ConstraintLayout rateUs,
      @NonNull ConstraintLayout share, @NonNull ConstraintLayout termsOfService) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerAdView = bannerAdView;
    this.icLanguage = icLanguage;
    this.icPrivacy = icPrivacy;
    this.icShare = icShare;
    this.icTerms = icTerms;
    this.icUp = icUp;
    this.language = language;
    this.toolbar = toolbar;
    this.nativeAdView = nativeAdView;
    this.privacyPolicy = privacyPolicy;
    this.rateUs = rateUs;
    this.share = share;
    this.termsOfService = termsOfService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. A non-null parent still
    // lets the inflater build layout params for the root. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing id throws even though the root is already
    // in parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks to the code after this block, while a full pass returns from inside
    // it. The code past the block therefore runs only on failure.
    missingId: {
      id = R.id.ad_container;
      // The generic result type comes from the variable, so a view with this id but a different
      // class throws ClassCastException here instead of breaking.
      ConstraintLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.ic_language;
      AppCompatImageView icLanguage = ViewBindings.findChildViewById(rootView, id);
      if (icLanguage == null) {
        break missingId;
      }

      id = R.id.ic_privacy;
      AppCompatImageView icPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (icPrivacy == null) {
        break missingId;
      }

      id = R.id.ic_share;
      AppCompatImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.ic_terms;
      AppCompatImageView icTerms = ViewBindings.findChildViewById(rootView, id);
      if (icTerms == null) {
        break missingId;
      }

      id = R.id.ic_up;
      AppCompatImageView icUp = ViewBindings.findChildViewById(rootView, id);
      if (icUp == null) {
        break missingId;
      }

      id = R.id.language;
      ConstraintLayout language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Only the toolbar view's presence is checked here; its own children are resolved by
      // IncludeToolbarBinding.bind.
      IncludeToolbarBinding toolbar = IncludeToolbarBinding.bind(layoutToolbar);

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      ConstraintLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.rate_us;
      ConstraintLayout rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.share;
      ConstraintLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.terms_of_service;
      ConstraintLayout termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups pass, so a root that is not a LinearLayout
      // throws ClassCastException only here.
      return new ActivitySettingsBinding((LinearLayout) rootView, adContainer, bannerAdView,
          icLanguage, icPrivacy, icShare, icTerms, icUp, language, toolbar, nativeAdView,
          privacyPolicy, rateUs, share, termsOfService);
    }
    // id still holds the value assigned just before the failed check. getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
