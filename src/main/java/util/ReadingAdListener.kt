package util

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow
import readingads.ReadingInterstitialAds
import timber.log.Timber

/**
 * Listener of the reading interstitial: a failed load is retried after 2, 4, ... 64 seconds; a
 * shown ad stops the ad screen's timer; once the ad is closed (or cannot be shown) the ad screen is
 * told and the next ad is loaded.
 */
class ReadingAdListener : MaxAdListener {

    override fun onAdLoaded(ad: MaxAd) {
        ReadingInterstitialAds.retryAttempt = 0.0
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        ReadingInterstitialAds.retryAttempt++
        val delay = 2.0.pow(min(6.0, ReadingInterstitialAds.retryAttempt)).toLong()
        Timber.tag("Ads").d("Admax_Inter--- load failed, AdId: $adUnitId, retry in $delay s")
        ReadingInterstitialAds.disposables.add(
            Observable.timer(delay, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { ReadingInterstitialAds.interstitialAd?.loadAd() })
    }

    override fun onAdDisplayed(ad: MaxAd) {
        ReadingInterstitialAds.timeoutDisposable?.dispose()
    }

    override fun onAdHidden(ad: MaxAd) {
        ReadingInterstitialAds.listener?.invoke()
        ReadingInterstitialAds.interstitialAd?.loadAd()
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        ReadingInterstitialAds.timeoutDisposable?.dispose()
        ReadingInterstitialAds.callback?.invoke()
        ReadingInterstitialAds.interstitialAd?.loadAd()
    }
}
