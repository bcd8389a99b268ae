/*
 * Holds typed references for the activity_help layout: a LinearLayout root, a RecyclerView, and
 * the toolbar include wrapped in its own IncludeToolbarBinding. Inflation feeds bind, which finds
 * the children by id and throws a NullPointerException naming the first absent one.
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

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding rather than a plain view, reached through the include's root found
   * under layout_toolbar.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final RecyclerView rvHelp;

  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull IncludeToolbarBinding toolbar,
      @NonNull RecyclerView rvHelp) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvHelp = rvHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the view that is missing.
    int id;
    missingId: {
      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The nested bind runs before rv_help is looked up, and any exception it throws is not
      // caught here, so a broken toolbar include fails ahead of a missing list.
      IncludeToolbarBinding toolbar = IncludeToolbarBinding.bind(layoutToolbar);

      id = R.id.rv_help;
      RecyclerView rvHelp = ViewBindings.findChildViewById(rootView, id);
      if (rvHelp == null) {
        break missingId;
      }

      // The root cast is not checked until this point, so a non-LinearLayout root that still
      // contains both children throws ClassCastException here.
      return new ActivityHelpBinding((LinearLayout) rootView, toolbar, rvHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
