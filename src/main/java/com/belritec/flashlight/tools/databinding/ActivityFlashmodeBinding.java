/*
 * Gives typed access to the seven id-bearing views of R.layout.activity_flashmode, whose root is a
 * ConstraintLayout rather than a LinearLayout, so getRoot and the final cast use that type.
 * inflate builds the tree and calls bind, which checks each id in turn. On the first miss, bind
 * leaves the labeled block and throws a NullPointerException naming the missing id. Otherwise it
 * wraps the toolbar root in an IncludeToolbarBinding before calling the private constructor.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belritec.flashlight.tools.R;

public final class ActivityFlashmodeBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout because bind casts the root to that type, so this layout's root must
   * be a ConstraintLayout or bind throws ClassCastException at the end.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final RecyclerView rvMode;

  /**
   * Typed as a plain TextView rather than AppCompatTextView, so the lookup for title_tv accepts
   * any TextView subclass.
   */
  @NonNull
  public final TextView titleTv;

  private ActivityFlashmodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adContainer, @NonNull FrameLayout bannerAdView,
      @NonNull AppCompatImageView iconIv, @NonNull IncludeToolbarBinding toolbar,
      @NonNull FrameLayout nativeAdView, @NonNull RecyclerView rvMode, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerAdView = bannerAdView;
    this.iconIv = iconIv;
    this.toolbar = toolbar;
    this.nativeAdView = nativeAdView;
    this.rvMode = rvMode;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashmodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for layout params; the addView below runs just when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_flashmode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashmodeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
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

      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Created between the icon_iv and native_ad_view checks, so an error from
      // IncludeToolbarBinding.bind shows before any later missing id is found.
      IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(layoutToolbar);

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.rv_mode;
      RecyclerView rvMode = ViewBindings.findChildViewById(rootView, id);
      if (rvMode == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the ConstraintLayout cast is the last thing
      // that can fail.
      return new ActivityFlashmodeBinding((ConstraintLayout) rootView, adContainer, bannerAdView,
          iconIv, binding_toolbar, nativeAdView, rvMode, titleTv);
    }
    // Example: if rv_mode were missing, the five lookups before it would pass, id would hold
    // R.id.rv_mode, and the message would end in id/rv_mode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
