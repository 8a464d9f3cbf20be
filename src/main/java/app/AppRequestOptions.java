/*
 * Subclasses Glide's RequestOptions so each chained option call hands back AppRequestOptions: the
 * base does the work and the result is cast. It declares no fields, so every call works on the
 * base's state. AppRequestManager.setRequestOptions relies on applyOptions to turn a plain
 * RequestOptions into this type. The casts hold while the base returns this instance or a clone of
 * it, since a clone made through Object.clone keeps the runtime class, and because the class is
 * final no other subtype can appear.
 */
package app;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

// Request options whose chained calls return this subtype
public final class AppRequestOptions extends RequestOptions {
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions transform(@NonNull final Transformation option) {
        // The base applies it as a required transformation. The result is cast like the others.
        return (AppRequestOptions) super.transform(option);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions useAnimationPool(final boolean flag) {
        return (AppRequestOptions) super.useAnimationPool(flag);
    }

    @CheckResult
    @NonNull
    public AppRequestOptions applyOptions(@NonNull final BaseRequestOptions<?> options) {
        // Same body as apply below but with a wildcard parameter; called on a new instance, it
        // copies another options object's settings into this one.
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions apply(@NonNull final BaseRequestOptions options) {
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    @NonNull
    public AppRequestOptions autoClone() {
        // Locks this instance and turns on the base's auto-clone mode, so later option calls
        // return modified copies instead of changing this shared instance.
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    public AppRequestOptions clone() {
        // Object.clone underneath keeps the runtime class, so the cast to this final class
        // succeeds for every clone.
        return (AppRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions decode(@NonNull final Class clazz) {
        return (AppRequestOptions) super.decode(clazz);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions diskCacheStrategy(@NonNull final DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions downsample(@NonNull final DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions error(@DrawableRes final int id) {
        // id must be a drawable resource per @DrawableRes and is shown when the load fails;
        // placeholder below takes the same kind of id for the loading state.
        return (AppRequestOptions) super.error(id);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions format(@NonNull final DecodeFormat preferedFormat) {
        return (AppRequestOptions) super.format(preferedFormat);
    }

    @Override
    @NonNull
    public AppRequestOptions lock() {
        // Locks this instance through the base and returns it without copying or casting, unlike
        // the other calls.
        super.lock();
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions onlyRetrieveFromCache(final boolean flag) {
        return (AppRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions optionalCenterInside() {
        // Like the other optional calls, center inside is applied only when the resource type
        // supports it, instead of failing.
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions override(final int width, final int height) {
        // width and height are handed to the base unchanged, with no range check in this class.
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions placeholder(@DrawableRes final int id) {
        return (AppRequestOptions) super.placeholder(id);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions priority(@NonNull final Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions set(@NonNull final Option key, @NonNull final Object value) {
        // Stores value under key in the base's options; key and value must be non-null per their
        // annotations.
        return (AppRequestOptions) super.set(key, value);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions signature(@NonNull final Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions skipMemoryCache(final boolean flag) {
        // With flag true the memory cache is bypassed. Like every setter here, this works only
        // before lock unless autoClone was used, in which case the base returns a changed copy.
        return (AppRequestOptions) super.skipMemoryCache(flag);
    }
}
