package com.belritec.flashlight.tools.utils;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Every override delegates to RequestOptions and casts the result back, so chained calls stay
 * typed as GlideOptions. Each cast holds only while the superclass returns an instance of this
 * class. A GlideOptions that has been replaced by a plain RequestOptions fails here with
 * ClassCastException.
 */
@SuppressWarnings("SpellCheckingInspection")
public final class GlideOptions extends RequestOptions {

  @Override
  @NonNull
  @CheckResult
  public GlideOptions a0(float sizeMultiplier) {
    return (GlideOptions) super.a0(sizeMultiplier);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideOptions b0(boolean isCacheable) {
    return (GlideOptions) super.b0(isCacheable);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideOptions c0(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.c0(transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideOptions h0(boolean isTransformationRequired) {
    return (GlideOptions) super.h0(isTransformationRequired);
  }

  /**
   * Takes any BaseRequestOptions, not only GlideOptions, and the result is still cast to
   * GlideOptions.
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions a(@NonNull BaseRequestOptions<?> options) {
    return (GlideOptions) super.a(options);
  }

  @Override
  @NonNull
  public GlideOptions b() {
    return (GlideOptions) super.b();
  }

  /**
   * The clone is cast too, so a copy keeps the GlideOptions type and its chained overrides.
   */
  @Override
  @CheckResult
  public GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideOptions d(@NonNull Class<?> transformClass) {
    return (GlideOptions) super.d(transformClass);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideOptions e(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return (GlideOptions) super.e(diskCacheStrategy);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideOptions f(@NonNull DownsampleStrategy downsampleStrategy) {
    return (GlideOptions) super.f(downsampleStrategy);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideOptions g(int resourceId) {
    return (GlideOptions) super.g(resourceId);
  }

  @Override
  @NonNull
  public GlideOptions M() {
    return (GlideOptions) super.M();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideOptions N() {
    return (GlideOptions) super.N();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideOptions O() {
    return (GlideOptions) super.O();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideOptions P() {
    return (GlideOptions) super.P();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideOptions T(int width, int height) {
    return (GlideOptions) super.T(width, height);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideOptions U(@NonNull Priority priority) {
    return (GlideOptions) super.U(priority);
  }

  @Override
  @NonNull
  @CheckResult
  public <Y> GlideOptions Y(@NonNull Option<Y> option, @NonNull Y y) {
    return (GlideOptions) super.Y(option, y);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideOptions Z(@NonNull Key key) {
    return (GlideOptions) super.Z(key);
  }
}
