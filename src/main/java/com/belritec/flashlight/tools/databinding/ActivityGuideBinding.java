/*
 * Binds the activity_guide layout to a holder with a LinearLayout root and six typed child views:
 * a banner pager, its indicator, a next button and three containers under the ids ad_container,
 * banner_ad_view and native_ad_view. The inflate overloads build the view tree and delegate to
 * bind, which resolves the children in a fixed order. The first id that cannot be found ends the
 * search and is reported by resource name in a NullPointerException; otherwise the fields are
 * filled once and never change.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belritec.flashlight.tools.R;
import com.hjq.shape.view.ShapeTextView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.DrawableIndicator;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final DrawableIndicator indicatorView;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final ShapeTextView tvNext;

  private ActivityGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout adContainer, @NonNull BannerViewPager banner,
      @NonNull FrameLayout bannerAdView, @NonNull DrawableIndicator indicatorView,
      @NonNull FrameLayout nativeAdView, @NonNull ShapeTextView tvNext) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.banner = banner;
    this.bannerAdView = bannerAdView;
    this.indicatorView = indicatorView;
    this.nativeAdView = nativeAdView;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params here. Adding the view to it is done
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the view that is missing.
    int id;
    // ViewBindings.findChildViewById searches the root's children rather than the root itself, and
    // it yields null for a root that is not a ViewGroup. In that case the first check fails and
    // ad_container is named.
    missingId: {
      id = R.id.ad_container;
      // The lookup result is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException instead of breaking out.
      ConstraintLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_ad_view;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      DrawableIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.tv_next;
      ShapeTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new ActivityGuideBinding((LinearLayout) rootView, adContainer, banner, bannerAdView,
          indicatorView, nativeAdView, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
