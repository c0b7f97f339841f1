/*
 * Wraps the option methods inherited from d53 so that each returns GlideOptions instead of the
 * parent type, which lets calls be chained without casts. Every override passes its arguments
 * unchanged to the inherited method and casts the result. No fields are declared here, so all
 * option values are held by the parent object.
 */
package com.youzan.yzimg.glide.module;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;

import unnamed.d53;
import unnamed.eb2;
import unnamed.f5;
import unnamed.jw3;
import unnamed.nh1;
import unnamed.nw;
import unnamed.zx;

public final class GlideOptions extends d53 {
  @Override
@CheckResult
@NonNull
  public <Y> GlideOptions Oooooo0(@NonNull final eb2<Y> option,
      @NonNull final Y value) {
    // The generic Y ties the option key to its value type, so the compiler rejects a value that
    // does not match the eb2. The cast succeeds only when the inherited call returns an object
    // whose runtime class is GlideOptions; otherwise it throws ClassCastException here.
    return (GlideOptions) super.Oooooo0(option, value);
  }

  @Override
@CheckResult
@NonNull
  public GlideOptions OooOOO(@NonNull final com.bumptech.glide.load.DecodeFormat strategy) {
    return (GlideOptions) super.OooOOO(strategy);
  }

  @Override
@CheckResult
@NonNull
  public GlideOptions OooOO0(@NonNull final zx downsampleStrategy) {
    return (GlideOptions) super.OooOO0(downsampleStrategy);
  }

  @Override
@CheckResult
@NonNull
  public GlideOptions OooOO0O(@DrawableRes final int resourceId) {
    return (GlideOptions) super.OooOO0O(resourceId);
  }

  @Override
@CheckResult
@NonNull
  public GlideOptions OooOOO0(@Nullable final Drawable drawable) {
    return (GlideOptions) super.OooOOO0(drawable);
  }

  @Override
@CheckResult
@NonNull
  public GlideOptions OoooO() {
    return (GlideOptions) super.OoooO();
  }

  @Override
@NonNull
  public GlideOptions OoooO0O() {
    return (GlideOptions) super.OoooO0O();
  }

  @Override
@CheckResult
@NonNull
  public GlideOptions OoooOO0() {
    return (GlideOptions) super.OoooOO0();
  }

  @Override
@CheckResult
@NonNull
  public GlideOptions o000oOoO() {
    return (GlideOptions) super.o000oOoO();
  }

  /**
   * Width and height go to the inherited method as given, and this class does no range check on
   * them.
   */
  @Override
@CheckResult
@NonNull
  public GlideOptions OoooOo0(final int width, final int height) {
    return (GlideOptions) super.OoooOo0(width, height);
  }

  @Override
@CheckResult
@NonNull
  public GlideOptions OoooOoo(@Nullable final Drawable drawable) {
    return (GlideOptions) super.OoooOoo(drawable);
  }

  @Override
@CheckResult
@NonNull
  public GlideOptions Ooooo00(@NonNull final Priority priority) {
    return (GlideOptions) super.Ooooo00(priority);
  }

  @Override
@CheckResult
@NonNull
  public GlideOptions o00O0O(@NonNull final jw3<Bitmap> transformation) {
    return (GlideOptions) super.o00O0O(transformation);
  }

  @Override
@CheckResult
@NonNull
  public GlideOptions Oooooo(@NonNull final nh1 signature) {
    return (GlideOptions) super.Oooooo(signature);
  }

  @Override
@CheckResult
@NonNull
  public GlideOptions o00o0O(final boolean isCacheable) {
    return (GlideOptions) super.o00o0O(isCacheable);
  }

  @Override
@CheckResult
@NonNull
  public GlideOptions OoooOoO(@DrawableRes final int id) {
    return (GlideOptions) super.OoooOoO(id);
  }

  @Override
@CheckResult
@NonNull
  public GlideOptions o0OoOo0(final boolean onlyRetrieveFromCache) {
    return (GlideOptions) super.o0OoOo0(onlyRetrieveFromCache);
  }

  @Override
@CheckResult
@NonNull
  public GlideOptions OoooooO(@FloatRange(from = 0.0, to = 1.0) final float sizeMultiplier) {
    return (GlideOptions) super.OoooooO(sizeMultiplier);
  }

  @Override
@CheckResult
@NonNull
  public GlideOptions OooO() {
    return (GlideOptions) super.OooO();
  }

  @Override
@CheckResult
@NonNull
  public GlideOptions OooO0o(@NonNull final nw other) {
    return (GlideOptions) super.OooO0o(other);
  }

  /**
   * Java lets this override narrow clone's return type. The cast holds only if the inherited clone
   * yields an instance of this runtime class.
   */
  @Override
@CheckResult
  public GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  @Override
@CheckResult
@NonNull
  public GlideOptions OooO00o(@NonNull final f5<?> other) {
    return (GlideOptions) super.OooO00o(other);
  }

  @Override
@NonNull
  public GlideOptions OooO0O0() {
    return (GlideOptions) super.OooO0O0();
  }

  @Override
@CheckResult
@NonNull
  public GlideOptions OooO0o0(@NonNull final Class<?> resourceClass) {
    return (GlideOptions) super.OooO0o0(resourceClass);
  }
}
