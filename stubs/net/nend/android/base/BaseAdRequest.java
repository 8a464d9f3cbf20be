/*
 * Stand-in for nend (net.nend.android:nend-sdk): not the real SDK;
 * the base of the ad request that the app's copy of ApiRequest extends. There is no ad server here:
 * every request is answered with "no ad".
 */
package net.nend.android.base;

import android.content.Context;

import net.nend.android.model.Ad;
import net.nend.android.promise.Promise;
import net.nend.android.request.CacheManager;
import net.nend.android.util.Downloadable;

import java.lang.ref.WeakReference;

public abstract class BaseAdRequest {
    protected final WeakReference<Context> contextReference;
    protected final CacheManager cacheManager = new CacheManager();
    protected long requestStartTime;

    protected BaseAdRequest(Context context) {
        this.contextReference = new WeakReference<>(context);
    }

    protected <V extends Ad> Promise<V> sendRequest(int spotId, String apiKey, String mediationName, String adUnitId,
            Downloadable.Factory<V> factory) {
        requestStartTime = System.currentTimeMillis();
        return Promise.reject(new IllegalStateException("No ad is served in this build."));
    }

    protected abstract AdRequest.Builder<?> createVideoRequest(int spotId, String apiKey, String mediationName);
}
