/*
 * Binds the activity_note layout to typed fields: a LinearLayout root containing two FrameLayouts,
 * the included toolbar, an AppCompatTextView and a ShapeTextView. inflate builds the tree and
 * calls bind. bind checks the children in the order banner_ad_view, layout_toolbar,
 * native_ad_view, tv_continue, tv_not, and builds the binding only if all of them are found.
 * Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belritec.flashlight.tools.R;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  /**
   * Holds the included toolbar's own binding rather than its root view, so the toolbar's children
   * are reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding layoutToolbar;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final AppCompatTextView tvContinue;

  @NonNull
  public final ShapeTextView tvNot;

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params that match the parent.
    // Attaching, when requested, follows through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityNoteBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerAdView,
      @NonNull IncludeToolbarBinding layoutToolbar, @NonNull FrameLayout nativeAdView,
      @NonNull AppCompatTextView tvContinue, @NonNull ShapeTextView tvNot) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.layoutToolbar = layoutToolbar;
    this.nativeAdView = nativeAdView;
    this.tvContinue = tvContinue;
    this.tvNot = tvNot;
  }

  @NonNull
  public static ActivityNoteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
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
      // Wrapped straight after its null check. Any exception from IncludeToolbarBinding.bind is
      // therefore raised before native_ad_view, tv_continue and tv_not are looked up.
      IncludeToolbarBinding binding_layoutToolbar = IncludeToolbarBinding.bind(layoutToolbar);

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      AppCompatTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_not;
      ShapeTextView tvNot = ViewBindings.findChildViewById(rootView, id);
      if (tvNot == null) {
        break missingId;
      }

      // The cast matches getRoot's LinearLayout return type. A root of another class fails here
      // with ClassCastException, after all five lookups have succeeded.
      return new ActivityNoteBinding((LinearLayout) rootView, bannerAdView, binding_layoutToolbar,
          nativeAdView, tvContinue, tvNot);
    }
    // id still holds the ID whose lookup broke out. For example, it is tv_not when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
