/*
 * Binds the item_language layout, whose root is a ShapeConstraintLayout holding two image views
 * and a text view. inflate builds the views and can attach the root to a parent; bind looks the
 * three children up by id in a fixed order and throws at the first one it cannot find. Unlike the
 * LinearLayout-rooted bindings, getRoot returns the ShapeConstraintLayout type, because bind casts
 * the root to it.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belritec.flashlight.tools.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkedImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView languageName;

  private ItemLanguageBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView checkedImage, @NonNull AppCompatImageView iconImage,
      @NonNull TextView languageName) {
    this.rootView = rootView;
    this.checkedImage = checkedImage;
    this.iconImage = iconImage;
    this.languageName = languageName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    // Returns the root exactly as bind cast and stored it.
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root; the parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_checked;
      // A null result leaves the block with id still set to R.id.image_checked, the id named in
      // the exception.
      AppCompatImageView checkedImage = ViewBindings.findChildViewById(rootView, id);
      if (checkedImage == null) {
        break missingId;
      }

      id = R.id.image_icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.language_name;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      // Reached only when all three children exist; the cast needs the layout's root to be a
      // ShapeConstraintLayout.
      return new ItemLanguageBinding((ShapeConstraintLayout) rootView, checkedImage, iconImage,
          languageName);
    }
    // Reports the id being looked up when the block was left, in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
