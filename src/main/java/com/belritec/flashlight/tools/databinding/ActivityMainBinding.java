/*
 * Binds the activity_main layout to typed fields, so callers reach its children without looking
 * each one up by ID. Either inflate overload builds the view tree and hands the root to bind. bind
 * finds every required child by ID, wraps the included toolbar in an IncludeToolbarBinding, and
 * passes everything to the private constructor. All fields are final, so a binding stays tied to
 * the single view tree it was built from. A missing child stops bind with a NullPointerException
 * naming that ID.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belritec.flashlight.tools.R;
import com.hjq.shape.layout.ShapeFrameLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the type to RelativeLayout. bind casts
   * the given root to this class, so a root of any other class fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final ShapeFrameLayout findPhone;

  @NonNull
  public final ShapeFrameLayout belriTec;

  @NonNull
  public final ShapeFrameLayout flashlight;

  /**
   * Not a view but the binding of the included toolbar layout. The toolbar's own children are
   * reached through its fields.
   */
  @NonNull
  public final IncludeToolbarBinding layoutToolbar;

  @NonNull
  public final LottieAnimationView lottieFindPhone;

  @NonNull
  public final LottieAnimationView lottieBelriTec;

  @NonNull
  public final LottieAnimationView lottieFlashlight;

  @NonNull
  public final LottieAnimationView lottieLed;

  @NonNull
  public final LottieAnimationView lottieScreenlight;

  @NonNull
  public final LottieAnimationView lottieShake;

  @NonNull
  public final ShapeFrameLayout mainAd;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final FrameLayout nativeAdViewCenter;

  @NonNull
  public final ShapeFrameLayout other;

  @NonNull
  public final ShapeFrameLayout screenLed;

  @NonNull
  public final ShapeFrameLayout screenLight;

  @NonNull
  public final ShapeFrameLayout shake;

  /**
   * Bound from R.id.tv_main_skin, the one field in this class whose name does not follow its ID.
   */
  @NonNull
  public final TextView skin;

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached. Putting getRoot() on screen is left to the caller.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it. Attaching
    // stays false here and is done by addView below, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the exception is thrown while the
    // root may already sit inside parent.
    return bind(root);
  }

  /**
   * Private, so instances come only from bind, which has null-checked every argument first.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout adContainer, @NonNull FrameLayout bannerAdView,
      @NonNull ShapeFrameLayout findPhone, @NonNull ShapeFrameLayout belriTec,
      @NonNull ShapeFrameLayout flashlight, @NonNull IncludeToolbarBinding layoutToolbar,
      @NonNull LottieAnimationView lottieFindPhone, @NonNull LottieAnimationView lottieBelriTec,
      @NonNull LottieAnimationView lottieFlashlight, @NonNull LottieAnimationView lottieLed,
      @NonNull LottieAnimationView lottieScreenlight, @NonNull LottieAnimationView lottieShake,
      @NonNull ShapeFrameLayout mainAd, @NonNull FrameLayout nativeAdView,
      @NonNull FrameLayout nativeAdViewCenter, @NonNull ShapeFrameLayout other,
      @NonNull ShapeFrameLayout screenLed, @NonNull ShapeFrameLayout screenLight,
      @NonNull ShapeFrameLayout shake, @NonNull TextView skin) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerAdView = bannerAdView;
    this.findPhone = findPhone;
    this.belriTec = belriTec;
    this.flashlight = flashlight;
    this.layoutToolbar = layoutToolbar;
    this.lottieFindPhone = lottieFindPhone;
    this.lottieBelriTec = lottieBelriTec;
    this.lottieFlashlight = lottieFlashlight;
    this.lottieLed = lottieLed;
    this.lottieScreenlight = lottieScreenlight;
    this.lottieShake = lottieShake;
    this.mainAd = mainAd;
    this.nativeAdView = nativeAdView;
    this.nativeAdViewCenter = nativeAdViewCenter;
    this.other = other;
    this.screenLed = screenLed;
    this.screenLight = screenLight;
    this.shake = shake;
    this.skin = skin;
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call straight to the
    // throw below. When it does, id still holds the ID that was being looked up.
    missingId: {
      // The lookup order decides which ID is reported when several are absent. For example, if
      // both ad_container and shake are missing, the message names ad_container, because its check
      // breaks out first.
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

      id = R.id.findPhone;
      ShapeFrameLayout findPhone = ViewBindings.findChildViewById(rootView, id);
      if (findPhone == null) {
        break missingId;
      }

      id = R.id.belriTec;
      ShapeFrameLayout belriTec = ViewBindings.findChildViewById(rootView, id);
      if (belriTec == null) {
        break missingId;
      }

      id = R.id.flashlight;
      ShapeFrameLayout flashlight = ViewBindings.findChildViewById(rootView, id);
      if (flashlight == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // Held as a plain View because it is not stored directly. Only the IncludeToolbarBinding
      // built from it becomes the field.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped at this point in the lookup order. Any exception from
      // IncludeToolbarBinding.bind is therefore raised before lottie_findPhone and the later
      // children are checked.
      IncludeToolbarBinding binding_layoutToolbar = IncludeToolbarBinding.bind(layoutToolbar);

      id = R.id.lottie_findPhone;
      LottieAnimationView lottieFindPhone = ViewBindings.findChildViewById(rootView, id);
      if (lottieFindPhone == null) {
        break missingId;
      }

      id = R.id.lottie_belriTec;
      LottieAnimationView lottieBelriTec = ViewBindings.findChildViewById(rootView, id);
      if (lottieBelriTec == null) {
        break missingId;
      }

      id = R.id.lottie_flashlight;
      LottieAnimationView lottieFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (lottieFlashlight == null) {
        break missingId;
      }

      id = R.id.lottie_led;
      LottieAnimationView lottieLed = ViewBindings.findChildViewById(rootView, id);
      if (lottieLed == null) {
        break missingId;
      }

      id = R.id.lottie_screenlight;
      LottieAnimationView lottieScreenlight = ViewBindings.findChildViewById(rootView, id);
      if (lottieScreenlight == null) {
        break missingId;
      }

      id = R.id.lottie_shake;
      LottieAnimationView lottieShake = ViewBindings.findChildViewById(rootView, id);
      if (lottieShake == null) {
        break missingId;
      }

      id = R.id.main_ad;
      ShapeFrameLayout mainAd = ViewBindings.findChildViewById(rootView, id);
      if (mainAd == null) {
        break missingId;
      }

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

      id = R.id.other;
      ShapeFrameLayout other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.screenLed;
      ShapeFrameLayout screenLed = ViewBindings.findChildViewById(rootView, id);
      if (screenLed == null) {
        break missingId;
      }

      id = R.id.screenLight;
      ShapeFrameLayout screenLight = ViewBindings.findChildViewById(rootView, id);
      if (screenLight == null) {
        break missingId;
      }

      id = R.id.shake;
      ShapeFrameLayout shake = ViewBindings.findChildViewById(rootView, id);
      if (shake == null) {
        break missingId;
      }

      id = R.id.tv_main_skin;
      TextView skin = ViewBindings.findChildViewById(rootView, id);
      if (skin == null) {
        break missingId;
      }

      // Reached only after all twenty children have passed their null checks. The cast to
      // RelativeLayout is what lets getRoot return that type.
      return new ActivityMainBinding((RelativeLayout) rootView, adContainer, bannerAdView,
          findPhone, belriTec, flashlight, binding_layoutToolbar, lottieFindPhone,
          lottieBelriTec, lottieFlashlight, lottieLed, lottieScreenlight, lottieShake, mainAd,
          nativeAdView, nativeAdViewCenter, other, screenLed, screenLight, shake, skin);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // points at the layout entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
