/*
 * Sends ad requests and turns each response into a loaded ad through the shared cache manager.
 * requestAd chains sendRequest with a transform that logs the time since requestStartTime, then
 * picks loadAdFromCache or loadAd for the response. cacheAd stores an ad in the in-memory cache
 * and registers its directory, and createVideoRequest supplies the video request builder.
 */
package net.nend.android.request

import android.content.Context
import android.text.TextUtils
import net.nend.android.base.AdRequest
import net.nend.android.base.BaseAdRequest
import net.nend.android.model.Ad
import net.nend.android.promise.Promise
import net.nend.android.promise.PromiseTransform
import net.nend.android.util.Downloadable
import net.nend.android.util.EventLogger

/**
 * The base class to send ad request.
 */
internal abstract class ApiRequest(context: Context) : BaseAdRequest(context) {

    fun cacheAd(ad: Ad) {
        // Ads without a cache directory path are not cached at all, neither in memory nor by
        // directory.
        if (TextUtils.isEmpty(ad.cacheDirectoryPath)) return
        CacheManager.memCache.put(ad)
        cacheManager.addCacheDirectory(ad.cacheDirectoryPath)
    }

    fun <V : Ad> requestAd(spotId: Int, apiKey: String, mediationName: String, adUnitId: String, downloadable: Downloadable.Factory<V>): Promise<V> {
        // The context is resolved before sendRequest runs, so a lost context fails at once rather
        // than inside the transform.
        val context = contextReference.get() ?: throw IllegalStateException("Context is null")
        return sendRequest(spotId, apiKey, mediationName, adUnitId, downloadable)
                .then(object : PromiseTransform<V, Promise<out V>> {
                    override fun transform(response: V): Promise<out V> {
                        // API가 이드하는 응답을 받을 때까지 걸린시간을 로깅한다.
                        EventLogger.log("ApiResponseTimeEvent", System.currentTimeMillis() - requestStartTime)
                        return response?.let {
                            // An empty storagePath selects loadAdFromCache and any other value
                            // selects loadAd, while a null response throws instead.
                            if (TextUtils.isEmpty(it.storagePath)) {
                                cacheManager.loadAdFromCache(it, context)
                            } else {
                                cacheManager.loadAd(it, context)
                            }
                        } ?: throw IllegalStateException("Response data is null")
                    }
                })
    }

    override fun createVideoRequest(spotId: Int, apiKey: String, mediationName: String): AdRequest.Builder<*> {
        return VideoAdRequest.Builder().apply {
            spotId(spotId)
            apiKey(apiKey)
            mediationName(mediationName)
        }
    }
}
