/*
 * Shows the interstitial held by CoverInterstitialAds once, when the activity is created, and
 * otherwise finishes with an OK result. Before showing, it installs AdShowCallback and
 * ChapterClickListener on the shared holder. onDestroy clears both again. The shown flag is saved
 * in instance state, so a recreated activity does not show the ad a second time. The presenter is
 * a FirebaseAdAppearedTracker, attached to this activity in loadAd.
 */
package vn.braronex.app.peep.screen.admob

import android.os.Bundle
import android.view.View
import coverads.CoverInterstitialAds
import appcontext.AppContextHolder
import butterknife.BindView
import callbacks.AdShowCallback
import analytics.AdEvent
import analytics.AdEventSink
import analytics.FirebaseAdAppearedTracker
import jp.peep.app.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import listeners.ChapterClickListener
import timber.log.Timber
import vn.braronex.app.peep.ads.ReadingFinishAdsActivity
import java.util.concurrent.TimeUnit

class AdmobAdsActivity : ReadingFinishAdsActivity<AdEventSink>(), AdEvent {

    @BindView(R.id.v_loading)
    lateinit var vLoading: View

    var isAdShown = false
    val placementName: String = "After_Reading_Interstatial"
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun injectPresenter() {
        val adAppearedTracker = FirebaseAdAppearedTracker(AppContextHolder.appContext)
        setPresenter(adAppearedTracker)
    }

    override fun getLayoutId() = R.layout.activity_ad_mob

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val maxInterstitialAd = CoverInterstitialAds.interstitialAd
        // The flag is false when there is no saved state or the key is absent.
        isAdShown = savedInstanceState?.getBoolean("key_is_show_ad_inter") ?: false
        try {
            // Example: if the ad was shown and the activity is then recreated on rotation, the
            // restored flag is true. The else branch runs, and the activity finishes with OK
            // instead of showing the ad again.
            if (maxInterstitialAd != null && maxInterstitialAd.isReady && !isAdShown) {
                CoverInterstitialAds.callback = AdShowCallback(this, 1)
                CoverInterstitialAds.listener = ChapterClickListener(this, 2)
                Timber.tag("Ads").d("Admax_Inter--- showAd, AdId: ${maxInterstitialAd.adUnitId}, Placement Name: ${placementName}")
                // The flag is set before showAd, so a recreation during display already sees it.
                isAdShown = true
                maxInterstitialAd.showAd(placementName)
                // Timer started with showAd: an ad not displayed within 3000 ms counts as one that
                // could not be shown (the display stops the timer).
                val disposable =
                    Observable.timer(3000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { CoverInterstitialAds.callback?.invoke() }
                // The 3000 ms timer is stored on CoverInterstitialAds and in its shared disposables,
                // so its lifetime is not tied to this activity.
                CoverInterstitialAds.timeoutDisposable = disposable
                CoverInterstitialAds.disposables.add(disposable)
            } else {
                finishWithResultOk()
            }
        } catch (e: Exception) {
            // Any exception from the show path finishes with OK first and is logged afterwards.
            finishWithResultOk()
            Timber.e(e)
        }
    }

    override fun loadAd() {
        getPresenter().attachView(this)
    }

    override fun onDestroy() {
        // Once these are cleared, a pending timer's callback?.invoke() does nothing.
        CoverInterstitialAds.callback = null
        CoverInterstitialAds.listener = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("key_is_show_ad_inter", isAdShown)
    }

    override fun onBackPressed() {
        // Back finishes with OK unless handleBackPressed consumes it.
        if (!handleBackPressed()) {
            finishWithResultOk()
        }
    }
}
