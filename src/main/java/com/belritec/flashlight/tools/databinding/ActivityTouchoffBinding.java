/*
 * Binds the touch-off layout, whose only required child is a LottieAnimationView: inflate builds
 * the layout, and bind checks that child before constructing the instance, so lottieOff is never
 * null.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belritec.flashlight.tools.R;

public final class ActivityTouchoffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieOff;

  private ActivityTouchoffBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieOff) {
    this.rootView = rootView;
    this.lottieOff = lottieOff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTouchoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouchoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the layout's own root comes back; attaching is done only by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_touchoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTouchoffBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;

    // With a single lookup, this block ends either in a new binding or, if lottie_off is absent,
    // in the exception that names that ID.
    missingId: {
      id = R.id.lottie_off;
      LottieAnimationView lottieOff = ViewBindings.findChildViewById(rootView, id);
      if (lottieOff == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityTouchoffBinding((LinearLayout) rootView, lottieOff);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
