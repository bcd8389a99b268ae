/*
 * Maps the activity_led layout onto a holder of thirteen typed child views under a LinearLayout
 * root. These are two RelativeLayouts, an EditText, two image views, the toolbar include wrapped
 * by IncludeToolbarBinding, a LedScrollTextView, two RecyclerViews, two Material Sliders and two
 * TextViews. inflate creates the view tree, and bind resolves each child by id in a fixed order,
 * building the holder only when all are present. The first absent id stops the search and is
 * reported by resource name in a NullPointerException, so a layout edit that drops or renames an
 * id surfaces at bind time rather than at first use.
 */
package com.belritec.flashlight.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belritec.flashlight.tools.R;
import com.belritec.flashlight.tools.ui.weight.LedScrollTextView;
import com.google.android.material.slider.Slider;

public final class ActivityLedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the view with id bg, so the field name and the id differ.
   */
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final EditText etLed;

  @NonNull
  public final AppCompatImageView ivLedLeft;

  @NonNull
  public final AppCompatImageView ivLedRight;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * Bound to id ltv_led; the field name does not follow the id.
   */
  @NonNull
  public final LedScrollTextView ledText;

  @NonNull
  public final RelativeLayout rlLed;

  @NonNull
  public final RecyclerView rvLedBackground;

  @NonNull
  public final RecyclerView rvLedText;

  @NonNull
  public final Slider sliderLedSize;

  @NonNull
  public final Slider sliderLedSpeed;

  @NonNull
  public final TextView tvLedCenter;

  @NonNull
  public final TextView tvLedPreview;

  /**
   * Parameter order matches the lookup order in bind, except that toolbar is passed as the nested
   * binding instead of the include's root view.
   */
  private ActivityLedBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout background,
      @NonNull EditText etLed, @NonNull AppCompatImageView ivLedLeft,
      @NonNull AppCompatImageView ivLedRight, @NonNull IncludeToolbarBinding toolbar,
      @NonNull LedScrollTextView ledText, @NonNull RelativeLayout rlLed,
      @NonNull RecyclerView rvLedBackground, @NonNull RecyclerView rvLedText,
      @NonNull Slider sliderLedSize, @NonNull Slider sliderLedSpeed, @NonNull TextView tvLedCenter,
      @NonNull TextView tvLedPreview) {
    this.rootView = rootView;
    this.background = background;
    this.etLed = etLed;
    this.ivLedLeft = ivLedLeft;
    this.ivLedRight = ivLedRight;
    this.toolbar = toolbar;
    this.ledText = ledText;
    this.rlLed = rlLed;
    this.rvLedBackground = rvLedBackground;
    this.rvLedText = rvLedText;
    this.sliderLedSize = sliderLedSize;
    this.sliderLedSpeed = sliderLedSpeed;
    this.tvLedCenter = tvLedCenter;
    this.tvLedPreview = tvLedPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_led, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the view that is missing.
    int id;
    // Thirteen lookups run in sequence and stop at the first miss: if et_led and slider_led_speed
    // are both absent, only et_led is named. A view found under one of these ids but of another
    // class fails the assignment's cast with ClassCastException instead.
    missingId: {
      id = R.id.bg;
      RelativeLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.et_led;
      EditText etLed = ViewBindings.findChildViewById(rootView, id);
      if (etLed == null) {
        break missingId;
      }

      id = R.id.iv_led_left;
      AppCompatImageView ivLedLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLedLeft == null) {
        break missingId;
      }

      id = R.id.iv_led_right;
      AppCompatImageView ivLedRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLedRight == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The nested binding is built before ltv_led and the rest are checked. Any exception from
      // that bind propagates unchanged rather than through the missing-id path.
      IncludeToolbarBinding toolbar = IncludeToolbarBinding.bind(layoutToolbar);

      id = R.id.ltv_led;
      LedScrollTextView ledText = ViewBindings.findChildViewById(rootView, id);
      if (ledText == null) {
        break missingId;
      }

      id = R.id.rl_led;
      RelativeLayout rlLed = ViewBindings.findChildViewById(rootView, id);
      if (rlLed == null) {
        break missingId;
      }

      id = R.id.rv_led_background;
      RecyclerView rvLedBackground = ViewBindings.findChildViewById(rootView, id);
      if (rvLedBackground == null) {
        break missingId;
      }

      id = R.id.rv_led_text;
      RecyclerView rvLedText = ViewBindings.findChildViewById(rootView, id);
      if (rvLedText == null) {
        break missingId;
      }

      id = R.id.slider_led_size;
      Slider sliderLedSize = ViewBindings.findChildViewById(rootView, id);
      if (sliderLedSize == null) {
        break missingId;
      }

      id = R.id.slider_led_speed;
      Slider sliderLedSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sliderLedSpeed == null) {
        break missingId;
      }

      id = R.id.tv_led_center;
      TextView tvLedCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvLedCenter == null) {
        break missingId;
      }

      id = R.id.tv_led_preview;
      TextView tvLedPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvLedPreview == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast is checked only here, after every child lookup.
      return new ActivityLedBinding((LinearLayout) rootView, background, etLed, ivLedLeft,
          ivLedRight, toolbar, ledText, rlLed, rvLedBackground, rvLedText, sliderLedSize,
          sliderLedSpeed, tvLedCenter, tvLedPreview);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
