/*
 * Binds the toolbar layout: inflate builds it standalone, and the other bindings call bind on the
 * view they find under layout_toolbar. bind resolves the MaterialToolbar, an image and a
 * ShapeTextView in that order, and constructs the object only when all three are present. A
 * missing child throws, and when bind was reached from another binding's bind, that exception ends
 * the outer bind too.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.hjq.shape.view.ShapeTextView;

public final class IncludeToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the name toolbar with the field that outer bindings use to hold this whole binding, so
   * callers reach it as toolbar.toolbar.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarImage;

  @NonNull
  public final ShapeTextView toolbarTextView;

  private IncludeToolbarBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatImageView toolbarImage, @NonNull ShapeTextView toolbarTextView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
    this.toolbarTextView = toolbarTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout's own root is returned and bound; any attaching happens
    // through addView below.
    View root = inflater.inflate(R.layout.include_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A failed lookup breaks out with id holding the missing ID; completing all three lookups
    // reaches the return.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_image;
      AppCompatImageView toolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImage == null) {
        break missingId;
      }

      id = R.id.toolbar_textView;
      ShapeTextView toolbarTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTextView == null) {
        break missingId;
      }

      // When reached from an outer binding, the view with ID layout_toolbar must be this layout's
      // LinearLayout root, or the cast throws ClassCastException.
      return new IncludeToolbarBinding((LinearLayout) rootView, toolbar, toolbarImage,
          toolbarTextView);
    }
    // If toolbar_image is missing, toolbar resolves, id stays at R.id.toolbar_image, and the
    // message ends with :id/toolbar_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
