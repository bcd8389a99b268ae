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

/**
 * Covariant overrides of RequestBuilder, so every chained call stays GlideRequest<TranscodeType>.
 * The casts are unchecked, which is why CheckResult and unused warnings are suppressed. They hold
 * only while the superclass returns an instance of this class. Any other subclass surfaces as
 * ClassCastException at the call site.
 */
@SuppressWarnings({ "unused", "CheckResult", "deprecation" })
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
  // Package-private, so only code in this package, such as GlideRequests.b, can create requests.
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> a(@NonNull BaseRequestOptions<?> o) {
    return (GlideRequest<TranscodeType>) super.a(o);
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> M() {
    return (GlideRequest<TranscodeType>) super.M();
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> N() {
    return (GlideRequest<TranscodeType>) super.N();
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> O() {
    return (GlideRequest<TranscodeType>) super.O();
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> P() {
    return (GlideRequest<TranscodeType>) super.P();
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> S(int value) {
    return (GlideRequest<TranscodeType>) super.S(value);
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> T(int width, int height) {
    return (GlideRequest<TranscodeType>) super.T(width, height);
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> U(@NonNull Priority priority) {
    return (GlideRequest<TranscodeType>) super.U(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> GlideRequest<TranscodeType> Y(@NonNull Option<Y> option, @NonNull Y y) {
    return (GlideRequest<TranscodeType>) super.Y(option, y);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> Z(@NonNull Key key) {
    return (GlideRequest<TranscodeType>) super.Z(key);
  }

  // sizeMultiplier is annotated to the range 0.0 to 1.0, so lint flags constants outside it.
  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (GlideRequest<TranscodeType>) super.a0(sizeMultiplier);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> b0(boolean isCacheable) {
    return (GlideRequest<TranscodeType>) super.b0(isCacheable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> c0(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.c0(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> h0(boolean isTransformationRequired) {
    return (GlideRequest<TranscodeType>) super.h0(isTransformationRequired);
  }

  // A null listener is allowed here.
  @Override
  @NonNull
  public GlideRequest<TranscodeType> i0(@Nullable RequestListener<TranscodeType> targetListener) {
    return (GlideRequest<TranscodeType>) super.i0(targetListener);
  }

  // The clone is cast too, so copies keep TranscodeType and can still be chained.
  @Override
  @NonNull
  public GlideRequest<TranscodeType> clone() {
    return (GlideRequest<TranscodeType>) super.clone();
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> d(Class<?> transformClass) {
    return (GlideRequest<TranscodeType>) super.d(transformClass);
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> e(DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequest<TranscodeType>) super.e(diskCacheStrategy);
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> f(DownsampleStrategy downsampleStrategy) {
    return (GlideRequest<TranscodeType>) super.f(downsampleStrategy);
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> g(int resourceId) {
    return (GlideRequest<TranscodeType>) super.g(resourceId);
  }

  // Both model overloads accept null.
  @Override
  @NonNull
  public GlideRequest<TranscodeType> v0(@Nullable File model) {
    return (GlideRequest<TranscodeType>) super.v0(model);
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> w0(@Nullable Object model) {
    return (GlideRequest<TranscodeType>) super.w0(model);
  }
}
