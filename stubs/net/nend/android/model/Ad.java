/*
 * Stand-in for nend (net.nend.android:nend-sdk): not the real SDK;
 * a loaded ad with the paths the app reads.
 */
package net.nend.android.model;

public abstract class Ad {
    public abstract String getCacheDirectoryPath();

    public abstract String getStoragePath();
}
