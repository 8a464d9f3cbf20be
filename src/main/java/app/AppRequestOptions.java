package app;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;

// Request options whose chained calls return this subtype
public final class AppRequestOptions extends r1.h_2 {
    /**
     * Every override casts the base result back to this subtype. That only works while the base
     * returns this object or a copy of its runtime class. Otherwise the cast throws
     * ClassCastException.
     */
    @Override
    @CheckResult
    @NonNull
    public r1.a_2 B(@NonNull final a1.l_2 option) {
        // Goes through C with true rather than super.B. The result is cast like the others.
        return (AppRequestOptions) C(option, true);
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 F(final boolean flag) {
        return (AppRequestOptions) super.F(flag);
    }

    /**
     * Typed entry point for merging other options into this one. The manager uses it to turn
     * options of another class into this subtype.
     */
    @CheckResult
    @NonNull
    public AppRequestOptions applyOptions(@NonNull final r1.a_2<?> options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 a(@NonNull final r1.a_2 options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    @NonNull
    public r1.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 c() {
        return (AppRequestOptions) super.c();
    }

    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        // Routes through e_5, so clone and e_5 both hand back this subtype.
        return (AppRequestOptions) super.e_5();
    }

    @Override
    @CheckResult
    public r1.a_2 e_5() {
        return (AppRequestOptions) super.e_5();
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 f(@NonNull final Class clazz) {
        return (AppRequestOptions) super.f(clazz);
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 g(@NonNull final c1.k_2 strategy) {
        return (AppRequestOptions) super.g(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 h(@NonNull final j1.j_2 strategy) {
        return (AppRequestOptions) super.h(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 i(@DrawableRes final int id) {
        return (AppRequestOptions) super.i(id);
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 j() {
        return (AppRequestOptions) super.j();
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 k(@NonNull final a1.b_2 preferedFormat) {
        return (AppRequestOptions) super.k(preferedFormat);
    }

    @Override
    @NonNull
    public r1.a_2 m() {
        // Sets v on this instance and returns it without copying or calling the base, unlike the
        // other calls.
        v = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 n(final boolean flag) {
        return (AppRequestOptions) super.n(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 o() {
        return (AppRequestOptions) super.o();
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 p() {
        return (AppRequestOptions) super.p();
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 q() {
        return (AppRequestOptions) super.q();
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 t(final int width, final int height) {
        return (AppRequestOptions) super.t(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 u(@DrawableRes final int id) {
        return (AppRequestOptions) super.u(id);
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 v(@NonNull final Priority priority) {
        return (AppRequestOptions) super.v(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 x(@NonNull final a1.g_2 key, @NonNull final Object value) {
        return (AppRequestOptions) super.x(key, value);
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 y(@NonNull final a1.e_2 key) {
        return (AppRequestOptions) super.y(key);
    }

    @Override
    @CheckResult
    @NonNull
    public r1.a_2 z(final boolean flag) {
        return (AppRequestOptions) super.z(flag);
    }
}
