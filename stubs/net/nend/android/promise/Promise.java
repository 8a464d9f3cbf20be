/*
 * Stand-in for nend (net.nend.android:nend-sdk): not the real SDK;
 * a result that is already settled, with a value or with an error.
 */
package net.nend.android.promise;

public final class Promise<T> {
    private final T value;
    private final Throwable error;

    private Promise(T value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    public static <T> Promise<T> resolve(T value) {
        return new Promise<>(value, null);
    }

    public static <T> Promise<T> reject(Throwable error) {
        return new Promise<>(null, error);
    }

    @SuppressWarnings("unchecked")
    public <R> Promise<R> then(PromiseTransform<? super T, ? extends Promise<? extends R>> transform) {
        if (error != null) {
            return reject(error);
        }
        try {
            return (Promise<R>) transform.transform(value);
        } catch (Exception e) {
            return reject(e);
        }
    }
}
