/*
 * Binds the activity_skin layout's toolbar include and its RecyclerView to fields. bind checks the
 * two ids in order, toolbar first, and throws a NullPointerException naming the first one missing.
 * The inflate overloads inflate the layout, optionally attach it to a parent, and delegate to
 * bind.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belritec.flashlight.tools.R;

public final class ActivitySkinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the view with id layout_toolbar.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final RecyclerView rvSkin;

  private ActivitySkinBinding(@NonNull LinearLayout rootView, @NonNull IncludeToolbarBinding toolbar,
      @NonNull RecyclerView rvSkin) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvSkin = rvSkin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below needs a non-null parent when attachToParent is true, because inflation
    // itself never attaches.
    View root = inflater.inflate(R.layout.activity_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkinBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed check breaks to the throw after the block, and success returns from inside it.
    missingId: {
      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding toolbar = IncludeToolbarBinding.bind(layoutToolbar);

      id = R.id.rv_skin;
      RecyclerView rvSkin = ViewBindings.findChildViewById(rootView, id);
      if (rvSkin == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySkinBinding((LinearLayout) rootView, toolbar, rvSkin);
    }
    // id is the last value assigned before the break, naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
