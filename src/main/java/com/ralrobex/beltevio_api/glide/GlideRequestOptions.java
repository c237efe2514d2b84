/*
 * Wraps Glide's RequestOptions in a final subclass whose chained setters all return
 * GlideRequestOptions instead of the base type, so callers can keep chaining and pass the result
 * wherever this type is needed. The with... factories start a fresh instance on every call. The
 * centerCrop, fitCenter, centerInside, circleCrop, no-animation and dontTransform presets are each
 * built lazily once, kept in a static field and returned on every later call. Each preset is
 * finished with autoClone, so a caller that modifies one receives a copy and the shared instance
 * keeps its settings. Every override calls the base method of the same name and casts its result
 * back.
 */
package com.ralrobex.beltevio_api.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    /**
     * The six static fields are preset caches; each stays null until its factory method first
     * runs, and afterwards that one instance is handed to every caller.
     */
    private static GlideRequestOptions cachedOnlyRetrieveFromDisk;
    private static GlideRequestOptions cachedCircleCrop;
    private static GlideRequestOptions cachedCenterInside;
    private static GlideRequestOptions cachedNoAnimation;
    private static GlideRequestOptions cachedFitCenter;
    private static GlideRequestOptions cachedCenterCrop;

    @NonNull
    @CheckResult
    public static GlideRequestOptions centerInsideOptions() {
        // The null check is the only guard: the first call builds and stores the preset, and later
        // calls go straight to the return.
        if (cachedCenterInside == null) {
            // The chain ends in autoClone(), which is the same final step every cached option uses before
            // it is stored.
            cachedCenterInside =
                    new GlideRequestOptions().centerInside().autoClone();
        }
        // The returned instance is shared, and because autoClone was applied, chaining another
        // option onto it yields a modified copy instead of changing the cached preset.
        return cachedCenterInside;
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions circleCropOptions() {
        // Same lazy pattern as centerInsideOptions; circleCrop crops the bitmap to the largest
        // circle centred in the image.
        if (cachedCircleCrop == null) {
            cachedCircleCrop =
                    new GlideRequestOptions().circleCrop().autoClone();
        }
        return cachedCircleCrop;
    }

    @NonNull
    @CheckResult
    public static <T> GlideRequestOptions withOption(
            @NonNull com.bumptech.glide.load.Option<T> option, @NonNull T value) {
        // set stores the value under the given option and replaces any value stored earlier for
        // the same option on this instance.
        return new GlideRequestOptions().set(option, value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withOptionalTransform(@NonNull Transformation<Bitmap> transformation) {
        // optionalTransform applies the transformation only when the loaded resource type has one
        // registered and skips it otherwise, whereas transform treats a missing transformation for
        // the resource type as an error.
        return new GlideRequestOptions().optionalTransform(transformation);
    }

    /**
     * Example: a multiplier of 0.5 with a 400x300 target loads the image at 200x150.
     */
    @NonNull
    @CheckResult
    public static GlideRequestOptions withSizeMultiplier(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The annotation limits sizeMultiplier to the range 0.0 to 1.0.
        return new GlideRequestOptions().sizeMultiplier(sizeMultiplier);
    }

    /**
     * Quality is used when a Bitmap is encoded in a lossy format such as JPEG, so 90 keeps more
     * detail than 50 at the cost of a larger file.
     */
    @NonNull
    @CheckResult
    public static GlideRequestOptions withEncodeQuality(@IntRange(from = 0, to = 100) int quality) {
        // The annotation limits quality to the range 0 to 100.
        return new GlideRequestOptions().encodeQuality(quality);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withOverrideSize(@IntRange(from = 0) int width, @IntRange(from = 0) int height) {
        // Both values are in pixels and take the place of the size measured from the view, so
        // (300, 200) loads for a 300x200 target whatever the view's size.
        return new GlideRequestOptions().override(width, height);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withFrameTime(@IntRange(from = 0) long frameTimeMicros) {
        // The time is in microseconds, so 2_000_000 selects the frame about two seconds into a
        // video source.
        return new GlideRequestOptions().frame(frameTimeMicros);
    }


    @NonNull
    @CheckResult
    public static GlideRequestOptions withEncodeFormat(@NonNull Bitmap.CompressFormat format) {
        // Sets the compression format used when bitmaps are encoded, such as PNG for lossless
        // output.
        return new GlideRequestOptions().encodeFormat(format);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withPlaceholder(@Nullable Drawable drawable) {
        // A null drawable is accepted; if no placeholder resource is set either, the target shows
        // nothing while the load runs.
        return new GlideRequestOptions().placeholder(drawable);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withPriority(@NonNull Priority priority) {
        // The priority orders this request against others waiting in Glide, for example
        // Priority.HIGH for images that are already on screen.
        return new GlideRequestOptions().priority(priority);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // The strategy decides which data goes to the disk cache: the original source, the
        // transformed result, both or neither.
        return new GlideRequestOptions().diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withSignature(@NonNull Key signature) {
        // The signature key is mixed into the cache keys, so changing it, for example to a new
        // version number, makes earlier cached copies miss and forces a reload.
        return new GlideRequestOptions().signature(signature);
    }


    @NonNull
    @CheckResult
    public static GlideRequestOptions withDownsample(@NonNull DownsampleStrategy strategy) {
        // The strategy controls how the source is scaled while it is decoded to fit the target
        // size, before any transformation runs.
        return new GlideRequestOptions().downsample(strategy);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withDecodeOption(@NonNull DecodeFormat decodeOption) {
        // Picks the bitmap decode format; PREFER_RGB_565, for example, uses 2 bytes per pixel
        // instead of 4.
        return new GlideRequestOptions().format(decodeOption);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withDecodeType(@NonNull Class<?> clazz) {
        // decode records the resource class the request should produce, such as Bitmap.class.
        return new GlideRequestOptions().decode(clazz);
    }


    @NonNull
    @CheckResult
    public static GlideRequestOptions centerCropOptions() {
        // Same lazy pattern as the other presets; centerCrop scales the image to fill the target
        // and trims whatever overflows.
        if (cachedCenterCrop == null) {
            cachedCenterCrop = new GlideRequestOptions()
                    .centerCrop()
                    .autoClone();
        }
        return cachedCenterCrop;
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withAnimationPool(boolean skip) {
        // The flag is passed to skipMemoryCache, where true makes the load neither read from nor
        // write to the memory cache while disk caching is unaffected.
        return new GlideRequestOptions().skipMemoryCache(skip);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withErrorResource(@DrawableRes int resourceId) {
        // resourceId must name a drawable resource, which is shown when the load fails.
        return new GlideRequestOptions().error(resourceId);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions fitCenterOptions() {
        // fitCenter scales the image uniformly until it fits inside the target, so the whole image
        // stays visible.
        if (cachedFitCenter == null) {
            cachedFitCenter = new GlideRequestOptions()
                    .fitCenter()
                    .autoClone();
        }
        return cachedFitCenter;
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withFallback(@Nullable Drawable fallbackDrawable) {
        // The fallback drawable is shown when the model being loaded is null, while error covers
        // loads that fail.
        return new GlideRequestOptions().fallback(fallbackDrawable);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions noAnimationOptions() {
        // dontAnimate removes the transition that would otherwise play when the image is set on
        // its target.
        if (cachedNoAnimation == null) {
            cachedNoAnimation = new GlideRequestOptions()
                    .dontAnimate()
                    .autoClone();
        }
        return cachedNoAnimation;
    }

    /**
     * The value is in milliseconds, so 5000 allows five seconds for HTTP-based fetches.
     */
    @NonNull
    @CheckResult
    public static GlideRequestOptions withTimeout(@IntRange(from = 0) int timeoutMs) {
        // The annotation requires the value to be zero or greater, and it is passed straight to
        // timeout(int).
        return new GlideRequestOptions().timeout(timeoutMs);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withPlaceholderResource(@DrawableRes int id) {
        // Resource-id version of withPlaceholder; id must name a drawable resource.
        return new GlideRequestOptions().placeholder(id);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withOverrideSize(@IntRange(from = 0) int size) {
        // override(size) uses the same value for both sides, so 120 gives a 120x120 target.
        return new GlideRequestOptions().override(size);
    }


    @NonNull
    @CheckResult
    public static GlideRequestOptions onlyRetrieveFromDiskOptions() {
        if (cachedOnlyRetrieveFromDisk == null) {
            // The cached preset applies dontTransform, so images load with no transformation at
            // all; it is built and shared the same way as the other presets.
            cachedOnlyRetrieveFromDisk = new GlideRequestOptions()
                    .dontTransform()
                    .autoClone();
        }
        return cachedOnlyRetrieveFromDisk;
    }


    @Override
    @NonNull
    public final GlideRequestOptions lock() {
        // super.lock marks the options as locked; after that, changing an instance that does not
        // have autoClone enabled raises an IllegalStateException.
        super.lock();
        // Returning this instead of the base method's result keeps the narrowed return type for
        // chaining.
        return this;
    }

    /**
     * The optional... variants apply a transformation only when the resource type supports it, and
     * skip it silently otherwise.
     */
    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions optionalCenterCrop() {
        // The cast holds because the base methods return either this instance or a clone of it,
        // and cloning keeps the runtime class.
        return (GlideRequestOptions)super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions)super.optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions)super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions)super.optionalCircleCrop();
    }

    /**
     * autoClone locks the instance and turns on copy-on-write; all six preset factories call it as
     * their last step.
     */
    @Override
    @NonNull
    public final GlideRequestOptions autoClone() {
        return (GlideRequestOptions)super.autoClone();
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequestOptions)super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions encodeQuality(@IntRange(from = 0,to = 100) int quality) {
        return (GlideRequestOptions)super.encodeQuality(quality);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions)super.override(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions frame(@IntRange(from = 0) long frameTimeMicros) {
        return (GlideRequestOptions)super.frame(frameTimeMicros);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions theme(@Nullable Resources.Theme theme) {
        // The theme is used to resolve placeholder, error and fallback drawables that are given as
        // resource ids.
        return (GlideRequestOptions)super.theme(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (GlideRequestOptions)super.encodeFormat(compressFormat);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions placeholder(@Nullable Drawable placeholder) {
        return (GlideRequestOptions)super.placeholder(placeholder);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions apply(@NonNull RequestOptions toApply) {
        // Values explicitly set in toApply overwrite the ones here, and values it leaves unset
        // keep what this instance has.
        return (GlideRequestOptions)super.apply(toApply);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions)super.priority(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestOptions)super.diskCacheStrategy(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions signature(@NonNull Key signature) {
        return (GlideRequestOptions)super.signature(signature);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions)super.downsample(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions format(@NonNull DecodeFormat decodeFormat) {
        return (GlideRequestOptions)super.format(decodeFormat);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions)super.decode(resourceClass);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> GlideRequestOptions optionalTransform(@NonNull Class<T> classOfT, @NonNull Transformation<T> transformation) {
        return (GlideRequestOptions)super.optionalTransform(classOfT, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions useAnimationPool(boolean useAnimationPool) {
        // When enabled, animated resources are decoded on a separate executor pool.
        return (GlideRequestOptions)super.useAnimationPool(useAnimationPool);
    }

    @SafeVarargs
    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Every given transformation is applied in order, and together they replace any bitmap
        // transformations set earlier.
        return (GlideRequestOptions)super.transforms(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions centerCrop() {
        return (GlideRequestOptions)super.centerCrop();
    }


    @Override
    @NonNull
    @CheckResult
    public final <T> GlideRequestOptions set(@NonNull com.bumptech.glide.load.Option<T> option, @NonNull T value) {
        return (GlideRequestOptions)super.set(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        // A Bitmap transformation set this way is also used for bitmap-backed drawables, not only
        // for plain Bitmap results.
        return (GlideRequestOptions)super.transform(transformation);
    }


    @Override
    @NonNull
    @CheckResult
    public final <T> GlideRequestOptions transform(
            @NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        return (GlideRequestOptions)super.transform(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequestOptions)super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions error(@DrawableRes int resourceId) {
        return (GlideRequestOptions)super.error(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions error(@Nullable Drawable errorDrawable) {
        return (GlideRequestOptions)super.error(errorDrawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions)super.optionalTransform(transformation);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions clone() {
        // The clone is unlocked and has autoClone switched off, so it can be changed directly,
        // which is one way to build on a shared preset.
        return (GlideRequestOptions)super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions fitCenter() {
        return (GlideRequestOptions)super.fitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions fallback(@Nullable Drawable fallbackDrawable) {
        return (GlideRequestOptions)super.fallback(fallbackDrawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        // When true, the request fails instead of fetching from the source if the image is in
        // neither the memory cache nor the disk cache.
        return (GlideRequestOptions)super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions fallback(@DrawableRes int resourceId) {
        return (GlideRequestOptions)super.fallback(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean toEnable) {
        return (GlideRequestOptions)super.useUnlimitedSourceGeneratorsPool(toEnable);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions)super.dontAnimate();
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions timeout(int timeoutMs) {
        return (GlideRequestOptions)super.timeout(timeoutMs);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions disallowHardwareConfig() {
        // Rules out Bitmap.Config.HARDWARE, which matters when pixels must be read or drawn onto a
        // software Canvas.
        return (GlideRequestOptions)super.disallowHardwareConfig();
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions placeholder(@DrawableRes int id) {
        return (GlideRequestOptions)super.placeholder(id);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions centerInside() {
        return (GlideRequestOptions)super.centerInside();
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions override(@IntRange(from = 0) int size) {
        return (GlideRequestOptions)super.override(size);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions circleCrop() {
        return (GlideRequestOptions)super.circleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideRequestOptions dontTransform() {
        // Removes every transformation set so far, including any that came from a preset this
        // instance was built on.
        return (GlideRequestOptions)super.dontTransform();
    }
}
