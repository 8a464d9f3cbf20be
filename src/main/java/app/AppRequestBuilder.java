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

// Request builder whose chained calls return this subtype
public class AppRequestBuilder<TranscodeType> extends RequestBuilder {
    public AppRequestBuilder(@NonNull final Glide glide, @NonNull final RequestManager requestManager, @NonNull final Class transcodeClass, @NonNull final Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Each override casts the base result back to this subtype. This holds only while the base
     * returns this builder or a clone of its runtime class. Otherwise the cast throws
     * ClassCastException.
     */
    @Override
    @CheckResult
    @NonNull
    public r1.a_2 A(@IntRange(from = 0L) final int duration) {
        return (AppRequestBuilder) super.A(duration);
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 B(@NonNull final a1.l_2 option) {
        return (AppRequestBuilder) C(option, true);
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 F(final boolean flag) {
        return (AppRequestBuilder) super.F(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder G(@Nullable final r1.g_2 listener) {
        return (AppRequestBuilder) super.G(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder H_3(@NonNull final r1.a_2 other) {
        return (AppRequestBuilder) super.H_3(other);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder P(@Nullable final Object model) {
        // Object and String models both go through R, so either kind of model is set by the same
        // path.
        return (AppRequestBuilder) R(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder Q(@Nullable final String model) {
        return (AppRequestBuilder) R(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder U(@Nullable final RequestBuilder thumbnailRequest) {
        return (AppRequestBuilder) super.U(thumbnailRequest);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder V(@NonNull final TransitionOptions transitionOptions) {
        return (AppRequestBuilder) super.V(transitionOptions);
    }

    @Override
    @CheckResult
    public AppRequestBuilder<TranscodeType> clone() {
        // Typed clone that keeps TranscodeType. e_5 relies on it.
        return (AppRequestBuilder) super.clone();
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> O(@Nullable final r1.g_2<TranscodeType> listener) {
        return (AppRequestBuilder) super.O(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> z(final boolean flag) {
        return (AppRequestBuilder) super.z(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 a(@NonNull final r1.a_2 other) {
        // Routed to H_3 instead of super.a. A call typed as plain options still takes the
        // builder's own apply path.
        return (AppRequestBuilder) super.H_3(other);
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 d() {
        // A is set on the object D returned, before the cast. Setting it on this instead would
        // miss it if D returned a copy.
        final r1.a_2 options = D(j1.j_2.b, new j1.i_2());
        options.A = true;
        return (AppRequestBuilder) options;
    }

    @Override
    @CheckResult
    public r1.a_2 e_5() {
        // Uses the typed clone, so both names yield the same builder subtype.
        return this.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 f(@NonNull final Class clazz) {
        return (AppRequestBuilder) super.f(clazz);
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 g(@NonNull final c1.k_2 strategy) {
        return (AppRequestBuilder) super.g(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 h(@NonNull final j1.j_2 strategy) {
        return (AppRequestBuilder) super.h(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 i(@DrawableRes final int id) {
        return (AppRequestBuilder) super.i(id);
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 k(@NonNull final a1.b_2 preferedFormat) {
        return (AppRequestBuilder) super.k(preferedFormat);
    }

    @Override
    @NonNull
    public r1.a_2 m() {
        // Sets v on this builder and returns it directly, without the base call or a copy.
        v = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 n(final boolean flag) {
        return (AppRequestBuilder) super.n(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 o() {
        return (AppRequestBuilder) super.o();
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 p() {
        return (AppRequestBuilder) super.p();
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 q() {
        return (AppRequestBuilder) super.q();
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 t(final int width, final int height) {
        return (AppRequestBuilder) super.t(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 u(@DrawableRes final int id) {
        return (AppRequestBuilder) super.u(id);
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 v(@NonNull final Priority priority) {
        return (AppRequestBuilder) super.v(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 x(@NonNull final a1.g_2 key, @NonNull final Object value) {
        return (AppRequestBuilder) super.x(key, value);
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 y(@NonNull final a1.e_2 key) {
        return (AppRequestBuilder) super.y(key);
    }
}
