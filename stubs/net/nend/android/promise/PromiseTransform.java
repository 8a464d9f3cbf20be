/*
 * Stand-in for nend (net.nend.android:nend-sdk): not the real SDK;
 * the step that Promise.then runs on a value.
 */
package net.nend.android.promise;

public interface PromiseTransform<T, R> {
    R transform(T value);
}
