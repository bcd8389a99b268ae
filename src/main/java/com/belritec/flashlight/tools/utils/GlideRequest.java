/*
 * Wraps Glide's RequestBuilder so that each chained call returns GlideRequest with the same
 * TranscodeType, letting calls such as load(...).override(...).priority(...) chain without casts.
 * Each override delegates to RequestBuilder and casts the result back. The casts hold because the
 * builder returns itself or a clone, and both keep this class. Instances are created by
 * GlideRequests, and the result type (for example Bitmap, Drawable or File) is fixed when the
 * request is created.
 */
package com.belritec.flashlight.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

@SuppressWarnings({ "unused", "CheckResult", "deprecation" })
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
  // Package-private, so only code in this package, such as GlideRequests.as, can create requests.
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> o) {
    // Merges o into this request's options; values that o sets override the ones already here.
    return (GlideRequest<TranscodeType>) super.apply(o);
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> lock() {
    // After locking, direct changes to these options throw instead of taking effect.
    return (GlideRequest<TranscodeType>) super.lock();
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> optionalCircleCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> override(int value) {
    // Uses one size for both sides, e.g. override(64) behaves like override(64, 64).
    return (GlideRequest<TranscodeType>) super.override(value);
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> override(int width, int height) {
    return (GlideRequest<TranscodeType>) super.override(width, height);
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
    return (GlideRequest<TranscodeType>) super.priority(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y y) {
    return (GlideRequest<TranscodeType>) super.set(option, y);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> signature(@NonNull Key key) {
    return (GlideRequest<TranscodeType>) super.signature(key);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    // The value must lie between 0.0 and 1.0, as the annotation marks; e.g. 0.25 on a 400x400
    // target loads the image at 100x100.
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> skipMemoryCache(boolean isCacheable) {
    // Passing true keeps this load out of the memory cache; the disk cache is set separately
    // through diskCacheStrategy.
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(isCacheable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
    // Unlike the optional* methods, this adds a required bitmap transformation rather than one
    // that is skipped when unsupported.
    return (GlideRequest<TranscodeType>) super.transform(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> useAnimationPool(boolean isTransformationRequired) {
    return (GlideRequest<TranscodeType>) super.useAnimationPool(isTransformationRequired);
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> targetListener) {
    // Replaces any listeners added earlier with targetListener; passing null removes them all.
    return (GlideRequest<TranscodeType>) super.listener(targetListener);
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> clone() {
    // Copies the builder and its options, so the copy can be given other settings and started
    // without changing this request.
    return (GlideRequest<TranscodeType>) super.clone();
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> decode(Class<?> transformClass) {
    return (GlideRequest<TranscodeType>) super.decode(transformClass);
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> downsample(DownsampleStrategy downsampleStrategy) {
    return (GlideRequest<TranscodeType>) super.downsample(downsampleStrategy);
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> error(int resourceId) {
    return (GlideRequest<TranscodeType>) super.error(resourceId);
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable File model) {
    // Only records the model; nothing is loaded until the request is started.
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable Object model) {
    // Overloads are chosen by static type, so a File held in an Object variable also comes here,
    // as do strings and URIs.
    return (GlideRequest<TranscodeType>) super.load(model);
  }
}
