/*
 * Binds the item_help_screen layout, whose LinearLayout root holds three child views found by id.
 * inflate creates the views and can attach them to a parent; bind does the lookups in a fixed
 * order, and the first missing id makes it throw with that id's resource name. A returned object
 * therefore always has all three fields set.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belritec.flashlight.tools.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemHelpScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ShapeLinearLayout lineLayout;

  @NonNull
  public final TextView titleText;

  private ItemHelpScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull ShapeLinearLayout lineLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.lineLayout = lineLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no parent layout params and the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens by hand below,
    // and it needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.item_help_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_tv;
      // A null result leaves the block with id equal to R.id.content_tv, which the throw then
      // reports.
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.line;
      ShapeLinearLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of item_help_screen is not a LinearLayout.
      return new ItemHelpScreenBinding((LinearLayout) rootView, contentText, lineLayout, titleText);
    }
    // getResourceName gives the readable package:type/name form of whichever id was being looked
    // up when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
