/*
 * Makes the request manager hand out GlideRequest builders instead of plain RequestBuilders. The
 * superclass creates its typed requests through as, which this class overrides. The overrides of
 * asBitmap, asDrawable, asFile and load therefore only cast the result back. Default options set
 * on the manager are always stored as GlideOptions.
 */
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

@SuppressWarnings({ "unused", "CheckResult", "deprecation" })
public class GlideRequests extends RequestManager {
  // The lifecycle ties started requests to the host's start, stop and destroy events, so those
  // requests are paused, resumed and cleared with it.
  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  @NonNull
  @CheckResult
  public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    // Builds GlideRequest directly. The casts in asBitmap, asDrawable, asFile and load hold only
    // while the superclass creates its requests through as.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Bitmap> asBitmap() {
    // Fixes the result type to Bitmap, so the load decodes to a bitmap instead of the default
    // Drawable.
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<File> asFile() {
    // The result is the downloaded or cached file itself, not a decoded image.
    return (GlideRequest<File>) super.asFile();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable File file) {
    // Without an as* call first, the result type defaults to Drawable.
    return (GlideRequest<Drawable>) super.load(file);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable Object url) {
    return (GlideRequest<Drawable>) super.load(url);
  }

  // Options that are not GlideOptions are copied into a new GlideOptions before being set.
  @Override
  protected void setRequestOptions(@NonNull RequestOptions toSet) {
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }
}
