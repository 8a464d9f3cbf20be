package util

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow
import coverads.CoverInterstitialAds
import timber.log.Timber

/**
 * Listener of the after-reading interstitial (loaded by the cover): a failed load is retried after 2, 4, ... 64 seconds; a
 * shown ad stops the ad screen's timer; once the ad is closed (or cannot be shown) the ad screen is
 * told and the next ad is loaded.
 */
class CoverAdListener : MaxAdListener {

    override fun onAdLoaded(ad: MaxAd) {
        CoverInterstitialAds.retryAttempt = 0.0
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        CoverInterstitialAds.retryAttempt++
        val delay = 2.0.pow(min(6.0, CoverInterstitialAds.retryAttempt)).toLong()
        Timber.tag("Ads").d("Admax_Inter--- load failed, AdId: $adUnitId, retry in $delay s")
        CoverInterstitialAds.disposables.add(
            Observable.timer(delay, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { CoverInterstitialAds.interstitialAd?.loadAd() })
    }

    override fun onAdDisplayed(ad: MaxAd) {
        CoverInterstitialAds.timeoutDisposable?.dispose()
    }

    override fun onAdHidden(ad: MaxAd) {
        CoverInterstitialAds.listener?.invoke()
        CoverInterstitialAds.interstitialAd?.loadAd()
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        CoverInterstitialAds.timeoutDisposable?.dispose()
        CoverInterstitialAds.callback?.invoke()
        CoverInterstitialAds.interstitialAd?.loadAd()
    }
}
