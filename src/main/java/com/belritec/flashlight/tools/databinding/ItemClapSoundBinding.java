/*
 * Binds the clap-sound item layout, whose single required child is a ShapeImageView: inflate
 * builds the layout, and bind checks for that child before the private constructor runs, so
 * imageSound is never null.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belritec.flashlight.tools.R;
import com.hjq.shape.view.ShapeImageView;

public final class ItemClapSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeImageView imageSound;

  private ItemClapSoundBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeImageView imageSound) {
    this.rootView = rootView;
    this.imageSound = imageSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClapSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClapSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the item's own root comes back for bind; the parent, if any, only
    // supplies layout params unless attachToParent triggers addView.
    View root = inflater.inflate(R.layout.item_clap_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClapSoundBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;

    // Only image_sound is looked up, so the exception after this block can name only that ID.
    missingId: {
      id = R.id.image_sound;
      ShapeImageView imageSound = ViewBindings.findChildViewById(rootView, id);
      if (imageSound == null) {
        break missingId;
      }

      // The item's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemClapSoundBinding((LinearLayout) rootView, imageSound);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
