/*
 * Holds typed references to the splash layout's views so that callers do not look each one up by
 * ID. Both inflate methods build the layout and pass its root to bind. bind finds each required
 * child in a fixed order, wraps the toolbar view in an IncludeToolbarBinding, and only then calls
 * the private constructor, so every public field of an instance is non-null. The first lookup that
 * fails ends the bind with an exception, so no partly filled binding is returned.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belritec.flashlight.tools.R;
import com.hjq.shape.view.ShapeTextView;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout; the cast in bind is what makes that
   * narrower type hold.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageIcon;

  /**
   * Stores a binding for the included toolbar layout, not a raw view, so the toolbar's own
   * children are already resolved when this object exists.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final LinearLayout lineSp;

  @NonNull
  public final LinearLayout lineStart;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final ShapeTextView tvBegin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvSpName;

  /**
   * Private, so instances come only from bind after every reference has passed its null check.
   */
  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imageIcon,
      @NonNull IncludeToolbarBinding toolbar, @NonNull LinearLayout lineSp,
      @NonNull LinearLayout lineStart, @NonNull ProgressBar progressbar,
      @NonNull AppCompatTextView tvAgree, @NonNull ShapeTextView tvBegin, @NonNull TextView tvName,
      @NonNull ShapeTextView tvSpName) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.toolbar = toolbar;
    this.lineSp = lineSp;
    this.lineStart = lineStart;
    this.progressbar = progressbar;
    this.tvAgree = tvAgree;
    this.tvBegin = tvBegin;
    this.tvName = tvName;
    this.tvSpName = tvSpName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the layout is inflated on its own with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching is requested, because inflate with attach true
    // would return the parent instead of the layout's root; the parent still supplies layout
    // params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the ID
    // that failed; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.image_icon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // If a toolbar child is missing, the nested bind throws on its own, and its message names
      // that toolbar child's ID, not layout_toolbar.
      IncludeToolbarBinding binding_layoutToolbar = IncludeToolbarBinding.bind(layoutToolbar);

      id = R.id.line_sp;
      LinearLayout lineSp = ViewBindings.findChildViewById(rootView, id);
      if (lineSp == null) {
        break missingId;
      }

      id = R.id.line_start;
      LinearLayout lineStart = ViewBindings.findChildViewById(rootView, id);
      if (lineStart == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      AppCompatTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_begin;
      ShapeTextView tvBegin = ViewBindings.findChildViewById(rootView, id);
      if (tvBegin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sp_name;
      ShapeTextView tvSpName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpName == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivitySplashBinding((LinearLayout) rootView, imageIcon, binding_layoutToolbar,
          lineSp, lineStart, progressbar, tvAgree, tvBegin, tvName, tvSpName);
    }
    // getResourceName gives the full package:type/entry form; for example, if line_sp is missing,
    // the first two lookups and the toolbar bind succeed, and the message ends with :id/line_sp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
