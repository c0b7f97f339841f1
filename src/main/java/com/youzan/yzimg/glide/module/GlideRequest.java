/*
 * Extends Glide's RequestBuilder so that every builder call returns GlideRequest with the same
 * TranscodeType, which keeps chains typed without casts at call sites. The constructor passes the
 * Glide instance, a z43, the transcode class and a Context straight to RequestBuilder. Each
 * override forwards its arguments to the matching inherited method and casts what comes back. The
 * methods cover load sources (String, Uri, File, Bitmap, Drawable, resource id, any Object),
 * listeners, thumbnails and the option setters also found on GlideOptions. No fields are declared,
 * so RequestBuilder holds all request state.
 */
package com.youzan.yzimg.glide.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.io.File;

import unnamed.eb2;
import unnamed.f5;
import unnamed.jw3;
import unnamed.nh1;
import unnamed.nw;
import com.bumptech.glide.request.RequestListener;
import unnamed.z43;
import unnamed.zx;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
  public GlideRequest(@NonNull final com.bumptech.glide.Glide glide,
      @NonNull final z43 requestManager, @NonNull final Class<TranscodeType> transcodeClass,
      @NonNull final Context context) {
    // The parent constructor requires all four arguments. transcodeClass is the runtime
    // counterpart of TranscodeType, and the two must agree for the casts below to be meaningful.
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
@NonNull
  public GlideRequest<TranscodeType> OoooO0O() {
    // The cast to GlideRequest<TranscodeType> is unchecked, because at run time only the raw
    // GlideRequest class is tested. It throws only if the inherited method returns an object that
    // is not a GlideRequest.
    return (GlideRequest<TranscodeType>) super.OoooO0O();
  }

  @Override
@CheckResult
  public GlideRequest<TranscodeType> clone() {
    // Java allows the narrowed return type here. The cast holds only if the inherited clone
    // produces an instance of this runtime class.
    return (GlideRequest<TranscodeType>) super.clone();
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> o00ooo(@Nullable
      final RequestListener<TranscodeType> requestListener) {
    return (GlideRequest<TranscodeType>) super.o00ooo(requestListener);
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> OooO00o(@NonNull final f5<?> other) {
    return (GlideRequest<TranscodeType>) super.OooO00o(other);
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> OooO0o(@NonNull final nw other) {
    return (GlideRequest<TranscodeType>) super.OooO0o(other);
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> OooO0o0(@NonNull final Class<?> resourceClass) {
    return (GlideRequest<TranscodeType>) super.OooO0o0(resourceClass);
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> OooO0oO() {
    return (GlideRequest<TranscodeType>) super.OooO0oO();
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> OooO() {
    return (GlideRequest<TranscodeType>) super.OooO();
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> OooOO0O(@DrawableRes final int resourceId) {
    return (GlideRequest<TranscodeType>) super.OooOO0O(resourceId);
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> OooOO0(@NonNull final zx downsampleStrategy) {
    return (GlideRequest<TranscodeType>) super.OooOO0(downsampleStrategy);
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> OooOOO0(@Nullable final Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.OooOOO0(drawable);
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> o00000(@Nullable final Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.o00000(drawable);
  }

  @Override
@NonNull
  public GlideRequest<TranscodeType> o0ooOoO(@Nullable
      final RequestBuilder<TranscodeType> thumbnailRequest) {
    // This override has no @CheckResult, so discarding its result raises no lint warning. The
    // thumbnail builder must share TranscodeType with this request.
    return (GlideRequest<TranscodeType>) super.o0ooOoO(thumbnailRequest);
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> o000000O(@Nullable
      final RequestListener<TranscodeType> requestListener) {
    return (GlideRequest<TranscodeType>) super.o000000O(requestListener);
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> o000000o(@Nullable final Bitmap bitmap) {
    return (GlideRequest<TranscodeType>) super.o000000o(bitmap);
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> o00000O0(@Nullable final Uri uri) {
    return (GlideRequest<TranscodeType>) super.o00000O0(uri);
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> o00000O(@Nullable final File file) {
    return (GlideRequest<TranscodeType>) super.o00000O(file);
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> o00000OO(@DrawableRes @Nullable @RawRes final Integer resourceId) {
    // The id is a boxed Integer marked @Nullable, so callers may pass null. The @DrawableRes and
    // @RawRes marks let lint accept either kind of resource id.
    return (GlideRequest<TranscodeType>) super.o00000OO(resourceId);
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> o00000Oo(@Nullable final Object model) {
    // Any model type is accepted here. Whether it can actually be loaded depends on the loaders
    // registered with Glide, such as the OkHttp loader that YzGlieModule registers for GlideUrl.
    return (GlideRequest<TranscodeType>) super.o00000Oo(model);
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> o00000o0(@Nullable final String string) {
    return (GlideRequest<TranscodeType>) super.o00000o0(string);
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> Oooooo(@NonNull final nh1 signature) {
    return (GlideRequest<TranscodeType>) super.Oooooo(signature);
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> Ooooo00(@NonNull final Priority priority) {
    return (GlideRequest<TranscodeType>) super.Ooooo00(priority);
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> OoooO() {
    return (GlideRequest<TranscodeType>) super.OoooO();
  }

  @Override
@CheckResult
@NonNull
  public <Y> GlideRequest<TranscodeType> Oooooo0(@NonNull final eb2<Y> option,
      @NonNull final Y value) {
    // Y links the option key to its value, so a mismatched value fails at compile time rather than
    // when the option is read.
    return (GlideRequest<TranscodeType>) super.Oooooo0(option, value);
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> OoooOoO(@DrawableRes final int id) {
    return (GlideRequest<TranscodeType>) super.OoooOoO(id);
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> o0000oO(@Nullable
      final RequestBuilder<TranscodeType> thumbnailRequest) {
    // This override takes a RequestBuilder of the same TranscodeType, as o0ooOoO does, but unlike
    // it carries @CheckResult.
    return (GlideRequest<TranscodeType>) super.o0000oO(thumbnailRequest);
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> OoooooO(@FloatRange(from = 0.0, to = 1.0) final float sizeMultiplier) {
    // Lint checks the 0.0 to 1.0 bound only at call sites, so an out-of-range float still reaches
    // the inherited method at run time.
    return (GlideRequest<TranscodeType>) super.OoooooO(sizeMultiplier);
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> o000oOoO() {
    return (GlideRequest<TranscodeType>) super.o000oOoO();
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> o00O0O(@NonNull final jw3<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.o00O0O(transformation);
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> o00o0O(final boolean isCacheable) {
    return (GlideRequest<TranscodeType>) super.o00o0O(isCacheable);
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> OooO0OO() {
    return (GlideRequest<TranscodeType>) super.OooO0OO();
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> o0OoOo0(final boolean onlyRetrieveFromCache) {
    return (GlideRequest<TranscodeType>) super.o0OoOo0(onlyRetrieveFromCache);
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> OoooOoo(@Nullable final Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.OoooOoo(drawable);
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> OoooOO0() {
    return (GlideRequest<TranscodeType>) super.OoooOO0();
  }

  @Override
@CheckResult
@NonNull
  public GlideRequest<TranscodeType> OoooOo0(final int width, final int height) {
    // Width and height pass through untouched, and this class adds no validation of them.
    return (GlideRequest<TranscodeType>) super.OoooOo0(width, height);
  }
}
