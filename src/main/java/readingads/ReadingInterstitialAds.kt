package readingads

import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.ads.MaxInterstitialAd
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The interstitial shown while reading. The cover screen loads [interstitialAd] ahead of time (with [adListener],
 * which reloads it on failure); the in-reading ad screen shows it and sets [callback] (the ad could
 * not be shown) and [listener] (the ad was closed) for as long as it is open.
 */
object ReadingInterstitialAds {

    @JvmField
    var interstitialAd: MaxInterstitialAd? = null

    /** Failed loads in a row; the next retry waits 2^retryAttempt seconds (at most 64). */
    @JvmField
    var retryAttempt = 0.0

    @JvmField
    var adListener: MaxAdListener? = null

    @JvmField
    var callback: (() -> Any?)? = null

    @JvmField
    var listener: (() -> Any?)? = null

    /** The timer the ad screen starts when it shows the ad. */
    @JvmField
    var timeoutDisposable: Disposable? = null

    @JvmField
    val disposables = CompositeDisposable()
}
