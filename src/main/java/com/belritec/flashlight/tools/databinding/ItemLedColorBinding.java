/*
 * Binds the item_led_color layout, a LinearLayout root with a single image view found by id.
 * inflate creates the views and can attach them to a parent, then calls bind, which throws with
 * the view's resource name if that one child is missing.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belritec.flashlight.tools.R;

public final class ItemLedColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView colorImage;

  private ItemLedColorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView colorImage) {
    this.rootView = rootView;
    this.colorImage = colorImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLedColorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the root to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLedColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; addView below attaches it, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_led_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLedColorBinding bind(@NonNull View rootView) {
    // With only one view to find, the missing-view check is a plain if rather than a labeled
    // block.
    int id = R.id.iv_led_text_color_item;
    AppCompatImageView colorImage = ViewBindings.findChildViewById(rootView, id);
    if (colorImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new ItemLedColorBinding((LinearLayout) rootView, colorImage);
  }
}
