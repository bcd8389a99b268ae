/*
 * Binds the xpop_mode layout: a ShapeLinearLayout root with ad_container, banner_ad_view and
 * native_ad_view containers, three AppCompatTextViews tv_music, tv_sos and tv_torch, and a
 * ShapeTextView tv_ok. inflate creates the tree and bind fills seven fields by checking ids in
 * alphabetical order: ad_container, banner_ad_view, native_ad_view, tv_music, tv_ok, tv_sos,
 * tv_torch. Any absent id aborts binding with a NullPointerException naming it, so a returned
 * instance has every field set.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belritec.flashlight.tools.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class XpopModeBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final AppCompatTextView tvMusic;

  @NonNull
  public final ShapeTextView tvOk;

  @NonNull
  public final AppCompatTextView tvSos;

  @NonNull
  public final AppCompatTextView tvTorch;

  /**
   * Argument order matches the lookup order in bind; a new view needs a field, a parameter here
   * and a lookup there.
   */
  private XpopModeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ConstraintLayout adContainer, @NonNull FrameLayout bannerAdView,
      @NonNull FrameLayout nativeAdView, @NonNull AppCompatTextView tvMusic,
      @NonNull ShapeTextView tvOk, @NonNull AppCompatTextView tvSos,
      @NonNull AppCompatTextView tvTorch) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerAdView = bannerAdView;
    this.nativeAdView = nativeAdView;
    this.tvMusic = tvMusic;
    this.tvOk = tvOk;
    this.tvSos = tvSos;
    this.tvTorch = tvTorch;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpop_mode, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, and the root is added before bind
      // checks its children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopModeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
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

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.tv_music;
      // tvMusic, tvSos and tvTorch are typed AppCompatTextView while tvOk is a ShapeTextView; each
      // lookup relies on the view with that id having that class.
      AppCompatTextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ShapeTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_sos;
      AppCompatTextView tvSos = ViewBindings.findChildViewById(rootView, id);
      if (tvSos == null) {
        // If tv_music and tv_ok are found but tv_sos is absent, the break skips tv_torch, and the
        // message reports tv_sos.
        break missingId;
      }

      id = R.id.tv_torch;
      AppCompatTextView tvTorch = ViewBindings.findChildViewById(rootView, id);
      if (tvTorch == null) {
        break missingId;
      }

      // The root cast requires a ShapeLinearLayout root; any other root class fails here even
      // after all children are found.
      return new XpopModeBinding((ShapeLinearLayout) rootView, adContainer, bannerAdView,
          nativeAdView, tvMusic, tvOk, tvSos, tvTorch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
