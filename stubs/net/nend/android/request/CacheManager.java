/*
 * Stand-in for nend (net.nend.android:nend-sdk): not the real SDK;
 * the ad cache that ApiRequest uses. It keeps ads in memory only and hands each one straight back.
 */
package net.nend.android.request;

import android.content.Context;

import net.nend.android.model.Ad;
import net.nend.android.promise.Promise;

import java.util.ArrayList;
import java.util.List;

public class CacheManager {
    public static final MemoryCache memCache = new MemoryCache();

    private final List<String> cacheDirectories = new ArrayList<>();

    public void addCacheDirectory(String path) {
        cacheDirectories.add(path);
    }

    public <V extends Ad> Promise<V> loadAd(V ad, Context context) {
        return Promise.resolve(ad);
    }

    public <V extends Ad> Promise<V> loadAdFromCache(V ad, Context context) {
        return Promise.resolve(ad);
    }

    public static final class MemoryCache {
        private final List<Ad> ads = new ArrayList<>();

        public synchronized void put(Ad ad) {
            ads.add(ad);
        }
    }
}
