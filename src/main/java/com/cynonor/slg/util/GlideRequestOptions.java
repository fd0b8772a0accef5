/*
 * A RequestOptions subclass whose builder methods all return GlideRequestOptions, so chained calls
 * keep the subclass type instead of falling back to the base type. Most static factories start a
 * fresh instance and apply one option. Six factories instead return a shared instance, created on
 * first use and kept in a static field. Those shared instances are in auto-clone mode, so any
 * later modifying call on them returns a changed copy and leaves the cached one as built.
 */
package com.cynonor.slg.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {

  /**
   * Caches for the shared factories (fitCenterTransform and the like). Each is filled on its first
   * call and never replaced.
   */
  private static GlideRequestOptions fitCenterOptions;
  private static GlideRequestOptions noAnimationOptions;
  private static GlideRequestOptions noTransformationOptions;
  private static GlideRequestOptions centerCropOptions;
  private static GlideRequestOptions centerInsideOptions;
  private static GlideRequestOptions circleCropOptions;


  @NonNull
  @CheckResult
  public static GlideRequestOptions timeoutOf(@IntRange(from = 0L) int value) {
    // The timeout is in milliseconds and applies to loads that honor it. The range annotation asks
    // for a non-negative value.
    return new GlideRequestOptions().timeout(value);
  }

  @NonNull
  @CheckResult
  public static GlideRequestOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
    // The strategy decides whether source data, decoded results, both or neither are written to
    // the disk cache.
    return new GlideRequestOptions().diskCacheStrategy(strategy);
  }

  @NonNull
  @CheckResult
  public static GlideRequestOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
    // Controls how the decoder scales the source toward the target size, for example whether it
    // may end up smaller than the target.
    return new GlideRequestOptions().downsample(strategy);
  }

  @NonNull
  @CheckResult
  public static GlideRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
    return new GlideRequestOptions().encodeFormat(format);
  }

  @NonNull
  @CheckResult
  public static GlideRequestOptions encodeQualityOf(@IntRange(from = 0L, to = 100L) int quality) {
    // Quality uses the 0 to 100 scale of Bitmap.compress. It matters only when the result is
    // encoded in a lossy format.
    return new GlideRequestOptions().encodeQuality(quality);
  }

  @NonNull
  @CheckResult
  public static GlideRequestOptions errorOf(@DrawableRes int resourceId) {
    // The error image is shown when the load fails. Setting it by resource id replaces a Drawable
    // set earlier, and the Drawable overload below does the reverse.
    return new GlideRequestOptions().error(resourceId);
  }

  @NonNull
  @CheckResult
  public static GlideRequestOptions errorOf(@Nullable Drawable drawable) {
    return new GlideRequestOptions().error(drawable);
  }

  @NonNull
  @CheckResult
  public static GlideRequestOptions fitCenterTransform() {
    // Built on the first call and reused after that. For example, two calls return the same
    // instance, and calling override(100) on it yields a new copy because auto-clone is on, so the
    // shared instance stays fit-center only.
    if (fitCenterOptions == null) {
      fitCenterOptions = new GlideRequestOptions().fitCenter().autoClone();
    }
    return fitCenterOptions;
  }

  @NonNull
  @CheckResult
  public static GlideRequestOptions formatOf(@NonNull DecodeFormat format) {
    return new GlideRequestOptions().format(format);
  }

  @NonNull
  @CheckResult
  public static GlideRequestOptions frameOf(@IntRange(from = 0L) long value) {
    // Selects the frame taken when the source is a video. The value is a time position in
    // microseconds and must be non-negative.
    return new GlideRequestOptions().frame(value);
  }

  @NonNull
  @CheckResult
  public static GlideRequestOptions noAnimation() {
    if (noAnimationOptions == null) {
      // Shared instance with transitions turned off, so the loaded image replaces the placeholder
      // without animation.
      noAnimationOptions = new GlideRequestOptions().dontAnimate().autoClone();
    }
    return noAnimationOptions;
  }

  @NonNull
  @CheckResult
  public static GlideRequestOptions noTransformation() {
    if (noTransformationOptions == null) {
      // Shared instance that clears every transformation set so far. Applying it after other
      // options therefore removes any cropping they added.
      noTransformationOptions = new GlideRequestOptions().dontTransform().autoClone();
    }
    return noTransformationOptions;
  }

  @NonNull
  @CheckResult
  public static <T> GlideRequestOptions option(@NonNull Option<T> option, @NonNull T value) {
    // Sets one typed decoder or encoder option. The value must match the option's type parameter.
    return new GlideRequestOptions().set(option, value);
  }

  @NonNull
  @CheckResult
  public static GlideRequestOptions overrideOf(@IntRange(from = 0L) int size) {
    // A single size sets both the width and the height, so overrideOf(200) equals overrideOf(200,
    // 200).
    return new GlideRequestOptions().override(size);
  }

  @NonNull
  @CheckResult
  public static GlideRequestOptions overrideOf(@IntRange(from = 0L) int width,
      @IntRange(from = 0L) int height) {
    // Sizes in pixels that are used in place of the target's measured size when decoding.
    return new GlideRequestOptions().override(width, height);
  }

  @NonNull
  @CheckResult
  public static GlideRequestOptions placeholderOf(@DrawableRes int resourceId) {
    return new GlideRequestOptions().placeholder(resourceId);
  }

  @NonNull
  @CheckResult
  public static GlideRequestOptions placeholderOf(@Nullable Drawable drawable) {
    return new GlideRequestOptions().placeholder(drawable);
  }

  @NonNull
  @CheckResult
  public static GlideRequestOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
    // Applies one Bitmap transformation and replaces any bitmap transformation set earlier.
    return new GlideRequestOptions().transform(transformation);
  }

  @NonNull
  @CheckResult
  public static GlideRequestOptions priorityOf(@NonNull Priority priority) {
    return new GlideRequestOptions().priority(priority);
  }

  @NonNull
  @CheckResult
  public static GlideRequestOptions centerCropTransform() {
    if (centerCropOptions == null) {
      centerCropOptions = new GlideRequestOptions().centerCrop().autoClone();
    }
    return centerCropOptions;
  }

  @NonNull
  @CheckResult
  public static GlideRequestOptions centerInsideTransform() {
    if (centerInsideOptions == null) {
      centerInsideOptions = new GlideRequestOptions().centerInside().autoClone();
    }
    return centerInsideOptions;
  }

  @NonNull
  @CheckResult
  public static GlideRequestOptions signatureOf(@NonNull Key key) {
    // The key is mixed into the cache keys, so changing it stops earlier cached results for the
    // same model from being reused.
    return new GlideRequestOptions().signature(key);
  }

  @NonNull
  @CheckResult
  public static GlideRequestOptions circleCropTransform() {
    if (circleCropOptions == null) {
      circleCropOptions = new GlideRequestOptions().circleCrop().autoClone();
    }
    return circleCropOptions;
  }

  @NonNull
  @CheckResult
  public static GlideRequestOptions sizeMultiplierOf(@FloatRange(from = 0.0D, to = 1.0D) float
      multiplier) {
    // Scales the target size before decoding. For example, 0.5 on a 400 by 300 target loads at
    // about 200 by 150.
    return new GlideRequestOptions().sizeMultiplier(multiplier);
  }

  @NonNull
  @CheckResult
  public static GlideRequestOptions skipMemoryCacheOf(boolean skip) {
    // Passing true makes the load bypass the in-memory cache. The disk cache is still used
    // according to the disk cache strategy.
    return new GlideRequestOptions().skipMemoryCache(skip);
  }

  @NonNull
  @CheckResult
  public static GlideRequestOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
    // Restricts decoding to the given resource class, such as Bitmap or a GIF type.
    return new GlideRequestOptions().decode(resourceClass);
  }

  /**
   * Each override below keeps the superclass behavior and only narrows the return type. The cast
   * holds because the superclass returns either this object or a clone of it, and a clone keeps
   * the runtime class.
   */
  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions disallowHardwareConfig() {
    return (GlideRequestOptions) super.disallowHardwareConfig();
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions timeout(@IntRange(from = 0L) int value) {
    return (GlideRequestOptions) super.timeout(value);
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideRequestOptions) super.diskCacheStrategy(strategy);
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
    // Replaces earlier bitmap transformations rather than adding to them.
    return (GlideRequestOptions) super.transform(transformation);
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions dontAnimate() {
    return (GlideRequestOptions) super.dontAnimate();
  }

  @NonNull
  @Override
  @CheckResult
  public final <T> GlideRequestOptions transform(@NonNull Class<T> resourceClass,
      @NonNull Transformation<T> transformation) {
    return (GlideRequestOptions) super.transform(resourceClass, transformation);
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions dontTransform() {
    return (GlideRequestOptions) super.dontTransform();
  }

  @NonNull
  @Override
  @SafeVarargs
  @CheckResult
  public final GlideRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
    // The transformations are applied in the given order, as one combined transformation.
    return (GlideRequestOptions) super.transform(transformations);
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideRequestOptions) super.downsample(strategy);
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions useAnimationPool(boolean flag) {
    return (GlideRequestOptions) super.useAnimationPool(flag);
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (GlideRequestOptions) super.encodeFormat(format);
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
    return (GlideRequestOptions) super.encodeQuality(quality);
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions error(@DrawableRes int resourceId) {
    return (GlideRequestOptions) super.error(resourceId);
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions error(@Nullable Drawable drawable) {
    return (GlideRequestOptions) super.error(drawable);
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions fallback(@DrawableRes int resourceId) {
    // The fallback image is shown when the model itself is null, in place of the error image.
    return (GlideRequestOptions) super.fallback(resourceId);
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions fallback(@Nullable Drawable drawable) {
    return (GlideRequestOptions) super.fallback(drawable);
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions fitCenter() {
    return (GlideRequestOptions) super.fitCenter();
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions format(@NonNull DecodeFormat format) {
    // Sets the preferred bitmap configuration for decoding. A decoder may use another
    // configuration when the preferred one is not possible.
    return (GlideRequestOptions) super.format(format);
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions frame(@IntRange(from = 0L) long value) {
    return (GlideRequestOptions) super.frame(value);
  }

  @NonNull
  @Override
  public final GlideRequestOptions lock() {
    // Freezes the options. A later modifying call on a locked instance that is not in auto-clone
    // mode throws IllegalStateException.
    return (GlideRequestOptions) super.lock();
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
    // When true, a load whose result is not already cached fails instead of fetching from the
    // source.
    return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions optionalCenterCrop() {
    // Optional variant: the transformation is applied when the resource type supports it and
    // skipped otherwise. The non-optional centerCrop instead makes the load fail for unsupported
    // types.
    return (GlideRequestOptions) super.optionalCenterCrop();
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions optionalCenterInside() {
    return (GlideRequestOptions) super.optionalCenterInside();
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions optionalCircleCrop() {
    return (GlideRequestOptions) super.optionalCircleCrop();
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions optionalFitCenter() {
    return (GlideRequestOptions) super.optionalFitCenter();
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions optionalTransform(
      @NonNull Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.optionalTransform(transformation);
  }

  @NonNull
  @Override
  @CheckResult
  public final <T> GlideRequestOptions optionalTransform(@NonNull Class<T> resourceClass,
      @NonNull Transformation<T> transformation) {
    return (GlideRequestOptions) super.optionalTransform(resourceClass, transformation);
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions override(int size) {
    return (GlideRequestOptions) super.override(size);
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions override(int width, int height) {
    return (GlideRequestOptions) super.override(width, height);
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions placeholder(@DrawableRes int resourceId) {
    return (GlideRequestOptions) super.placeholder(resourceId);
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions placeholder(@Nullable Drawable drawable) {
    return (GlideRequestOptions) super.placeholder(drawable);
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
    // Merges the given options into this instance. Values set in the given options win over the
    // ones already here.
    return (GlideRequestOptions) super.apply(options);
  }

  @NonNull
  @Override
  public final GlideRequestOptions autoClone() {
    // Locks this instance and makes later modifying calls return a modified clone. The shared
    // factories above depend on this to keep their cached instances unchanged.
    return (GlideRequestOptions) super.autoClone();
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions priority(@NonNull Priority priority) {
    return (GlideRequestOptions) super.priority(priority);
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions centerCrop() {
    return (GlideRequestOptions) super.centerCrop();
  }

  @NonNull
  @Override
  @CheckResult
  public final <T> GlideRequestOptions set(@NonNull Option<T> option, @NonNull T value) {
    return (GlideRequestOptions) super.set(option, value);
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions centerInside() {
    return (GlideRequestOptions) super.centerInside();
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions signature(@NonNull Key key) {
    return (GlideRequestOptions) super.signature(key);
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions circleCrop() {
    return (GlideRequestOptions) super.circleCrop();
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float multiplier) {
    return (GlideRequestOptions) super.sizeMultiplier(multiplier);
  }

  @Override
  @CheckResult
  public final GlideRequestOptions clone() {
    // Returns an unlocked copy with its own option and transformation maps, so changing the copy
    // leaves the source unchanged.
    return (GlideRequestOptions) super.clone();
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions skipMemoryCache(boolean skip) {
    return (GlideRequestOptions) super.skipMemoryCache(skip);
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions decode(@NonNull Class<?> resourceClass) {
    return (GlideRequestOptions) super.decode(resourceClass);
  }

  @NonNull
  @Override
  @CheckResult
  public final GlideRequestOptions theme(@Nullable Resources.Theme theme) {
    // Sets the theme used to resolve the placeholder, error and fallback drawables given as
    // resource ids.
    return (GlideRequestOptions) super.theme(theme);
  }
}
