/*
 * Binds the notification_item2 layout, a LinearLayout root with a go TextView and a title
 * TextView, into two final fields beside the root. inflate produces the tree and bind resolves
 * tv_go then tv_title, returning a binding only when both exist; the fields match those of
 * NotificationItem2BigBinding except that there is no tvContent.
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

public final class NotificationItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvTitle;

  private NotificationItem2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvGo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvGo = tvGo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same LinearLayout that bind received, so callers add this view, not one of its
    // children, when showing the layout.
    return rootView;
  }

  @NonNull
  public static NotificationItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.notification_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItem2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      // A missing tv_go stops the lookup before tv_title is tried, so the exception names tv_go.
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NotificationItem2Binding((LinearLayout) rootView, tvGo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
