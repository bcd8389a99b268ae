/*
 * Holds typed references to the four TextViews of the notification_item1 layout under its
 * RelativeLayout root. Both inflate overloads end in bind, which looks up each child in a fixed
 * order. It either returns a binding with every field set or throws naming the first id it could
 * not find.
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

public final class NotificationItem1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvClapToFind;

  @NonNull
  public final TextView tvBelriTec;

  @NonNull
  public final TextView tvFlashByShake;

  @NonNull
  public final TextView tvScreenLight;

  private NotificationItem1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvClapToFind, @NonNull TextView tvBelriTec,
      @NonNull TextView tvFlashByShake, @NonNull TextView tvScreenLight) {
    this.rootView = rootView;
    this.tvClapToFind = tvClapToFind;
    this.tvBelriTec = tvBelriTec;
    this.tvFlashByShake = tvFlashByShake;
    this.tvScreenLight = tvScreenLight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here: the parent only lends layout parameters, and attaching
    // happens below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.notification_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItem1Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any failed lookup breaks out of this block with id still naming the missing view, so the
    // lines after the block run only on failure.
    missingId: {
      id = R.id.tv_clap_to_find;
      TextView tvClapToFind = ViewBindings.findChildViewById(rootView, id);
      if (tvClapToFind == null) {
        break missingId;
      }

      id = R.id.tv_flash_alert;
      // The field tvBelriTec is filled from the view whose id is tv_flash_alert.
      TextView tvBelriTec = ViewBindings.findChildViewById(rootView, id);
      if (tvBelriTec == null) {
        break missingId;
      }

      id = R.id.tv_flash_by_shake;
      TextView tvFlashByShake = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashByShake == null) {
        break missingId;
      }

      id = R.id.tv_screen_light;
      TextView tvScreenLight = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenLight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new NotificationItem1Binding((RelativeLayout) rootView, tvClapToFind, tvBelriTec,
          tvFlashByShake, tvScreenLight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tv_screen_light passes the first three checks and gives a
    // message ending in id/tv_screen_light.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
