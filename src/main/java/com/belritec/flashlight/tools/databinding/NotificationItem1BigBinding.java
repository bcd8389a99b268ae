/*
 * Binds the notification_item1_big layout: a RelativeLayout root holding four text views, each
 * found by id. inflate builds the views and can attach the root to a parent, then passes it to
 * bind. bind runs the four lookups in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. getRoot returns the RelativeLayout type because bind casts the root to
 * it.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belritec.flashlight.tools.R;

public final class NotificationItem1BigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clapToFindText;

  @NonNull
  public final TextView belriTecText;

  @NonNull
  public final TextView flashByShakeText;

  @NonNull
  public final TextView screenLightText;

  private NotificationItem1BigBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clapToFindText, @NonNull TextView belriTecText,
      @NonNull TextView flashByShakeText, @NonNull TextView screenLightText) {
    this.rootView = rootView;
    this.clapToFindText = clapToFindText;
    this.belriTecText = belriTecText;
    this.flashByShakeText = flashByShakeText;
    this.screenLightText = screenLightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout stored by bind.
    return rootView;
  }

  @NonNull
  public static NotificationItem1BigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItem1BigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, goes to bind; the manual attach
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_item1_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItem1BigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_clap_to_find;
      // A null result leaves the block with id still equal to R.id.tv_clap_to_find, the id named
      // in the exception.
      TextView clapToFindText = ViewBindings.findChildViewById(rootView, id);
      if (clapToFindText == null) {
        break missingId;
      }

      id = R.id.tv_flash_alert;
      // The view found under R.id.tv_flash_alert is stored in the second field; the id, not the
      // field name, ties it to the layout.
      TextView belriTecText = ViewBindings.findChildViewById(rootView, id);
      if (belriTecText == null) {
        break missingId;
      }

      id = R.id.tv_flash_by_shake;
      TextView flashByShakeText = ViewBindings.findChildViewById(rootView, id);
      if (flashByShakeText == null) {
        break missingId;
      }

      id = R.id.tv_screen_light;
      TextView screenLightText = ViewBindings.findChildViewById(rootView, id);
      if (screenLightText == null) {
        break missingId;
      }

      // Reached only when all four views are found; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new NotificationItem1BigBinding((RelativeLayout) rootView, clapToFindText,
          belriTecText, flashByShakeText, screenLightText);
    }
    // getResourceName turns the id left in id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
