/*
 * Binds the item_sound layout: a LinearLayout root holding a ShapeImageView and an
 * AppCompatTextView. inflate creates the views and can attach the root to a parent before passing
 * it to bind. bind looks up the two children by id in order and throws at the first one that
 * cannot be found, so a returned object always has both fields set.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belritec.flashlight.tools.R;
import com.hjq.shape.view.ShapeImageView;

public final class ItemSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeImageView soundImage;

  @NonNull
  public final AppCompatTextView titleText;

  private ItemSoundBinding(@NonNull LinearLayout rootView, @NonNull ShapeImageView soundImage,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.soundImage = soundImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the inflated root; a given parent only supplies
    // layout params, and a true flag needs it to be non-null.
    View root = inflater.inflate(R.layout.item_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_sound;
      // A null result leaves the block with id equal to R.id.image_sound, skipping the title
      // lookup.
      ShapeImageView soundImage = ViewBindings.findChildViewById(rootView, id);
      if (soundImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemSoundBinding((LinearLayout) rootView, soundImage, titleText);
    }
    // The exception message gives the id being looked up in readable package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
