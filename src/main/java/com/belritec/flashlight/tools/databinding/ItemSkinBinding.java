/*
 * Binds the item_skin layout: a LinearLayout root with an image view, a LinearLayout and a
 * ShapeFrameLayout beneath it, each found by id. inflate creates the views and can attach them to
 * a parent, then calls bind. bind runs the three lookups in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. A returned object holds all three
 * children and no other state.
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
import com.hjq.shape.layout.ShapeFrameLayout;

public final class ItemSkinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView skinSelectImage;

  @NonNull
  public final LinearLayout skinLockLayout;

  @NonNull
  public final ShapeFrameLayout skinItemLayout;

  private ItemSkinBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView skinSelectImage, @NonNull LinearLayout skinLockLayout,
      @NonNull ShapeFrameLayout skinItemLayout) {
    this.rootView = rootView;
    this.skinSelectImage = skinSelectImage;
    this.skinLockLayout = skinLockLayout;
    this.skinItemLayout = skinItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no parent layout params and the caller must add
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root; attaching by hand below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_skin_select_item;
      // Each lookup searches below rootView; a null result leaves the block with id set to the id
      // just tried, here R.id.iv_skin_select_item.
      AppCompatImageView skinSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (skinSelectImage == null) {
        break missingId;
      }

      id = R.id.ll_skin_lock_item;
      // The lookup casts to LinearLayout, so a view of an unrelated class at this id fails with
      // ClassCastException instead of returning null.
      LinearLayout skinLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (skinLockLayout == null) {
        break missingId;
      }

      id = R.id.sfl_skin_item;
      ShapeFrameLayout skinItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (skinItemLayout == null) {
        break missingId;
      }

      // Only reached when all three views exist; the cast requires a LinearLayout root.
      return new ItemSkinBinding((LinearLayout) rootView, skinSelectImage, skinLockLayout,
          skinItemLayout);
    }
    // Names the missing view by its package:type/name resource string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
