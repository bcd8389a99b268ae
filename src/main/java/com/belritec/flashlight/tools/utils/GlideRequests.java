package com.belritec.flashlight.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * RequestManager whose request factories return GlideRequest, so GlideOptions-typed chains start
 * from here.
 */
@SuppressWarnings({ "unused", "CheckResult", "deprecation" })
public class GlideRequests extends RequestManager {
  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  @NonNull
  @CheckResult
  public <ResourceType> GlideRequest<ResourceType> b(@NonNull Class<ResourceType> resourceClass) {
    // Builds GlideRequest directly. The casts in c, k, m, q and r hold only while the superclass
    // creates its requests through b.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Bitmap> c() {
    return (GlideRequest<Bitmap>) super.c();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> k() {
    return (GlideRequest<Drawable>) super.k();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<File> m() {
    return (GlideRequest<File>) super.m();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> q(@Nullable File file) {
    return (GlideRequest<Drawable>) super.q(file);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> r(@Nullable Object url) {
    return (GlideRequest<Drawable>) super.r(url);
  }

  // Options that are not GlideOptions are copied into a new GlideOptions before being set.
  @Override
  protected void w(@NonNull RequestOptions toSet) {
    // Stored options are always GlideOptions, which keeps casts on them valid later.
    if (toSet instanceof GlideOptions) {
      super.w(toSet);
    } else {
      super.w(new GlideOptions().a(toSet));
    }
  }
}
