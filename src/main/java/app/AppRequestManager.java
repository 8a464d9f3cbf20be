/*
 * Subclasses Glide's RequestManager to hand out the app's own builder and options types in place
 * of the base ones. Builders come from as, each load call sets its model on a new Drawable builder
 * from asDrawable, and default options given to setRequestOptions are turned into
 * AppRequestOptions before the base stores them.
 */
package app;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

// Request manager that hands out AppRequestBuilder and AppRequestOptions instances
public class AppRequestManager extends RequestManager {
    public AppRequestManager(@NonNull final Glide glide, @NonNull final Lifecycle lifecycle, @NonNull final RequestManagerTreeNode requestManagerTreeNode, @NonNull final Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @NonNull
    @Override
    public RequestManager addDefaultRequestListener(final RequestListener requestListener) {
        // The listener is registered by the base, then this manager is returned so registration
        // can be chained.
        super.addDefaultRequestListener(requestListener);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder as(@NonNull final Class clazz) {
        // Every builder made here is an AppRequestBuilder, which is what makes the casts in
        // asBitmap, asDrawable and both load calls hold.
        return new AppRequestBuilder<>(glide, this, clazz, context);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@Nullable final Object model) {
        // Each call starts a new builder through asDrawable, so a model loaded through this
        // manager never shares options set on an earlier load.
        return (AppRequestBuilder) asDrawable().load(model);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@Nullable final String model) {
        return (AppRequestBuilder) asDrawable().load(model);
    }

    @Override
    public void setRequestOptions(@NonNull final RequestOptions toBeSet) {
        // An AppRequestOptions is stored as given; any other RequestOptions is copied into a fresh
        // AppRequestOptions with applyOptions, so both branches leave the base holding the
        // subtype.
        if (toBeSet instanceof AppRequestOptions) {
            super.setRequestOptions(toBeSet);
        }
        else {
            super.setRequestOptions(new AppRequestOptions().applyOptions(toBeSet));
        }
    }
}
