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

// Request manager that hands out AppRequestBuilder and AppRequestOptions instances
public class AppRequestManager extends RequestManager {
    public AppRequestManager(@NonNull final Glide glide, @NonNull final Lifecycle lifecycle, @NonNull final RequestManagerTreeNode requestManagerTreeNode, @NonNull final Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @NonNull
    @Override
    public RequestManager e(final r1.g_2 requestListener) {
        // The listener is added with no duplicate check. This manager is returned so calls can be
        // chained.
        k.add(requestListener);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder i(@NonNull final Class clazz) {
        // Every builder made here is an AppRequestBuilder, which is what makes the casts in k, l,
        // n and o hold.
        return new AppRequestBuilder<>(c, this, clazz, d);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder k() {
        return (AppRequestBuilder) super.k();
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder l() {
        return (AppRequestBuilder) super.l();
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder n(@Nullable final Object model) {
        return (AppRequestBuilder) l().P(model);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder o(@Nullable final String model) {
        return (AppRequestBuilder) l().Q(model);
    }

    @Override
    public void r(@NonNull final r1.h_2 toBeSet) {
        // Options of any other class are first merged into a new AppRequestOptions. The base
        // therefore only ever receives this subtype through this method.
        if (toBeSet instanceof AppRequestOptions) {
            super.r(toBeSet);
        }
        else {
            super.r(new AppRequestOptions().applyOptions(toBeSet));
        }
    }
}
