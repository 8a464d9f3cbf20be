/*
 * Stand-in for nend (net.nend.android:nend-sdk): not the real SDK;
 * only the factory type the app names.
 */
package net.nend.android.util;

public interface Downloadable {
    interface Factory<T> {
    }
}
