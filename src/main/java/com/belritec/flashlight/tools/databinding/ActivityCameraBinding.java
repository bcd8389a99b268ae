/*
 * Holds typed references to the activity_camera layout: its RelativeLayout root, a binding for the
 * included toolbar, and the PreviewView found under the id textureView. bind looks up the toolbar
 * first and wraps it in IncludeToolbarBinding, then looks up the preview. A missing view makes
 * bind throw a NullPointerException carrying that id's resource name.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belritec.flashlight.tools.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final IncludeToolbarBinding layoutToolbar;

  @NonNull
  public final PreviewView textureView;

  /**
   * Private; only bind constructs instances, after both lookups succeed.
   */
  private ActivityCameraBinding(@NonNull RelativeLayout root,
      @NonNull IncludeToolbarBinding layoutToolbar, @NonNull PreviewView textureView) {
    this.root = root;
    this.layoutToolbar = layoutToolbar;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The wrapped binding, not the raw toolbar view, is what the constructor stores.
      IncludeToolbarBinding binding_layoutToolbar = IncludeToolbarBinding.bind(layoutToolbar);

      id = R.id.textureView;
      PreviewView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or a ClassCastException
      // results.
      return new ActivityCameraBinding((RelativeLayout) rootView, binding_layoutToolbar,
          textureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
