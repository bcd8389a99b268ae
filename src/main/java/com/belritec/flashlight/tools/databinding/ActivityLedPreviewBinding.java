/*
 * Wraps the activity_led_preview layout, whose root is a RelativeLayout, in a holder of three
 * typed views: an AppCompatImageView, a LinearLayout and a LedScrollTextView. Both inflate
 * overloads create the tree and pass it to bind. bind finds the three children by id and throws a
 * NullPointerException naming the first missing one.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belritec.flashlight.tools.R;
import com.belritec.flashlight.tools.ui.weight.LedScrollTextView;

public final class ActivityLedPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivLedPreview;

  /**
   * This LinearLayout is a child, not the root, so getRoot and this field return different views.
   */
  @NonNull
  public final LinearLayout llLedPreview;

  @NonNull
  public final LedScrollTextView ltvLedPreview;

  private ActivityLedPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivLedPreview, @NonNull LinearLayout llLedPreview,
      @NonNull LedScrollTextView ltvLedPreview) {
    this.rootView = rootView;
    this.ivLedPreview = ivLedPreview;
    this.llLedPreview = llLedPreview;
    this.ltvLedPreview = ltvLedPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLedPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLedPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the layout params. Attaching is done by hand below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_led_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLedPreviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the view that is missing.
    int id;
    missingId: {
      id = R.id.iv_led_preview;
      AppCompatImageView ivLedPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivLedPreview == null) {
        break missingId;
      }

      id = R.id.ll_led_preview;
      LinearLayout llLedPreview = ViewBindings.findChildViewById(rootView, id);
      if (llLedPreview == null) {
        break missingId;
      }

      id = R.id.ltv_led_preview;
      LedScrollTextView ltvLedPreview = ViewBindings.findChildViewById(rootView, id);
      if (ltvLedPreview == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException if the layout root changes type,
      // even when all three children were found.
      return new ActivityLedPreviewBinding((RelativeLayout) rootView, ivLedPreview, llLedPreview,
          ltvLedPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
