/*
 * Holds typed references to the two image views and two linear layouts of the activity_call
 * layout, whose root must be a LinearLayout. The inflate overloads inflate the layout, attach it
 * only when requested and delegate to bind. bind finds each view by id and throws a
 * NullPointerException naming the first absent one rather than returning a partial binding.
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

public final class ActivityCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatImageView ivCallAnswer;

  @NonNull
  public final AppCompatImageView ivCallReject;

  @NonNull
  public final LinearLayout llCallAnswer;

  @NonNull
  public final LinearLayout llCallCenter;

  /**
   * Private; bind calls it only once all four lookups have returned non-null views.
   */
  private ActivityCallBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView ivCallAnswer, @NonNull AppCompatImageView ivCallReject,
      @NonNull LinearLayout llCallAnswer, @NonNull LinearLayout llCallCenter) {
    this.root = root;
    this.ivCallAnswer = ivCallAnswer;
    this.ivCallReject = ivCallReject;
    this.llCallAnswer = llCallAnswer;
    this.llCallCenter = llCallCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so the throw below can report which view was missing.
    int id;
    missingId: {
      // Lookups run answer image, reject image, answer layout, then center layout; if two are
      // missing, the earlier one in this order is reported.
      id = R.id.iv_call_answer;
      AppCompatImageView ivCallAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivCallAnswer == null) {
        break missingId;
      }

      id = R.id.iv_call_reject;
      AppCompatImageView ivCallReject = ViewBindings.findChildViewById(rootView, id);
      if (ivCallReject == null) {
        break missingId;
      }

      id = R.id.ll_call_answer;
      LinearLayout llCallAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llCallAnswer == null) {
        break missingId;
      }

      id = R.id.ll_call_center;
      LinearLayout llCallCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCallCenter == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, or a ClassCastException results.
      return new ActivityCallBinding((LinearLayout) rootView, ivCallAnswer, ivCallReject,
          llCallAnswer, llCallCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
