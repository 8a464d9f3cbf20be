/*
 * Extends Glide's RequestBuilder so that option and load calls are run by the base and the result
 * is cast back to AppRequestBuilder; it adds no fields, so every setting lives in the base's
 * state. AppRequestManager.as is where these builders are created. Each cast succeeds while the
 * base hands back this builder or a clone of it, because a clone made through Object.clone keeps
 * the runtime class; any other return type would throw ClassCastException at the call. Because the
 * parent is the raw RequestBuilder, TranscodeType appears only in the clone, listener and
 * skipMemoryCache signatures.
 */
package app;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

// Request builder whose chained calls return this subtype
public class AppRequestBuilder<TranscodeType> extends RequestBuilder {
    /**
     * All four arguments go to the base unchanged; AppRequestManager.as passes its glide, itself
     * as requestManager, the requested class and its context.
     */
    public AppRequestBuilder(@NonNull final Glide glide, @NonNull final RequestManager requestManager, @NonNull final Class transcodeClass, @NonNull final Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions timeout(@IntRange(from = 0L) final int duration) {
        // duration must be 0 or more per its @IntRange; the value is handed to the base, not
        // checked here.
        return (AppRequestBuilder) super.timeout(duration);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions transform(@NonNull final Transformation option) {
        return (AppRequestBuilder) super.transform(option);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions useAnimationPool(final boolean flag) {
        return (AppRequestBuilder) super.useAnimationPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder addListener(@Nullable final RequestListener listener) {
        // Adds to the listeners already set, whereas listener below replaces them; a null listener
        // is passed to the base unchanged.
        return (AppRequestBuilder) super.addListener(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder apply(@NonNull final BaseRequestOptions other) {
        // Copies the settings in other onto this builder through the base, so a shared options
        // object can be applied in one call.
        return (AppRequestBuilder) super.apply(other);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable final Object model) {
        // Object and String models both go through the base's loadGeneric, so either kind of
        // model is set by the same path.
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable final String model) {
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder thumbnail(@Nullable final RequestBuilder thumbnailRequest) {
        // A null thumbnailRequest is passed through as given, and the result is cast like the
        // other calls.
        return (AppRequestBuilder) super.thumbnail(thumbnailRequest);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder transition(@NonNull final TransitionOptions transitionOptions) {
        return (AppRequestBuilder) super.transition(transitionOptions);
    }

    @Override
    @CheckResult
    public AppRequestBuilder<TranscodeType> clone() {
        // Typed clone that keeps TranscodeType.
        return (AppRequestBuilder) super.clone();
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> listener(@Nullable final RequestListener listener) {
        return (AppRequestBuilder) super.listener(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> skipMemoryCache(final boolean flag) {
        // With flag true the request bypasses the memory cache; the disk cache is governed
        // separately by diskCacheStrategy.
        return (AppRequestBuilder) super.skipMemoryCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions centerInside() {
        // The base sets its scale-only flag on the object it returns, before the cast, so a
        // returned copy keeps it.
        final BaseRequestOptions options = super.centerInside();
        return (AppRequestBuilder) options;
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions decode(@NonNull final Class clazz) {
        // clazz is the resource class to decode into, recorded by the base among this builder's
        // options.
        return (AppRequestBuilder) super.decode(clazz);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions diskCacheStrategy(@NonNull final DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions downsample(@NonNull final DownsampleStrategy strategy) {
        return (AppRequestBuilder) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions error(@DrawableRes final int id) {
        // id must be a drawable resource, per @DrawableRes; it is shown when the load fails.
        return (AppRequestBuilder) super.error(id);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions format(@NonNull final DecodeFormat preferedFormat) {
        return (AppRequestBuilder) super.format(preferedFormat);
    }

    @Override
    @NonNull
    public BaseRequestOptions lock() {
        // Locks this builder through the base and returns it directly, without a copy.
        super.lock();
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions onlyRetrieveFromCache(final boolean flag) {
        // With flag true, the base is told to fail rather than fetch when the resource is not
        // already cached.
        return (AppRequestBuilder) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions optionalCenterCrop() {
        // The optional variants apply their transform only where the resource type supports it,
        // unlike required ones such as transform above.
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions override(final int width, final int height) {
        // width and height are passed to the base as given, with no range check in this class.
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions placeholder(@DrawableRes final int id) {
        return (AppRequestBuilder) super.placeholder(id);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions priority(@NonNull final Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions set(@NonNull final Option key, @NonNull final Object value) {
        return (AppRequestBuilder) super.set(key, value);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions signature(@NonNull final Key key) {
        // key becomes part of the load's cache key, so changing it makes an otherwise identical
        // request miss earlier cache entries.
        return (AppRequestBuilder) super.signature(key);
    }
}
