/*
 * Shows the interstitial held by ReadingInterstitialAds when showInterstitialAd is called. When no
 * ad is ready, or an IllegalStateException is thrown, it finishes with RESULT_OK. Before showing,
 * it installs LambdaActionRunner and ImageFormats on the shared holder and starts a 3000 ms timer;
 * onDestroy clears the callback and listener again. Unlike AdmobAdsActivity, it keeps no shown
 * flag, so each call may show the ad again. Presenter injection and loadAd do nothing.
 */
package vn.braronex.app.peep.screen.admob

import android.os.Bundle
import android.view.View
import app.mvp.Presenter
import butterknife.BindView
import dispatch.ImageFormats
import app.dispatch2.LambdaActionRunner
import readingads.ReadingInterstitialAds
import jp.peep.app.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import vn.braronex.app.peep.mvp.MvpActivity
import java.util.concurrent.TimeUnit

class InterAdReadingActivity<P : Presenter<*>> : MvpActivity<P>() {

    @BindView(R.id.v_loading)
    lateinit var vLoading: View

    val placementName: String = "While_Reading_interstatial"
    /**
     * For Java callers, the getter is named getInterAdLayoutRes.
     */
    @get:JvmName("getInterAdLayoutRes")
    val layoutRes = R.layout.activity_inter_ad_reading

    companion object {
        // The constant the Java dispatchers read.
        const val DEFAULT_FLAG = 0
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun injectPresenter() {

    }

    override fun loadAd() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inter_ad_reading)
    }

    override fun showInterstitialAd() {
        try {
            val adsProvider = ReadingInterstitialAds.interstitialAd
            // The ad is shown only when it exists and is ready; otherwise the activity closes with
            // OK.
            if (adsProvider != null && adsProvider.isReady) {
                Timber.tag("Ads").d("Admax_Inter--- showAd, AdId: ${adsProvider.adUnitId}, Placement Name: ${placementName}")
                ReadingInterstitialAds.callback = LambdaActionRunner(this, 1)
                ReadingInterstitialAds.listener = ImageFormats(this, 2)
                adsProvider.showAd(placementName)
                // Timer started with showAd: an ad not displayed within 3000 ms counts as one that
                // could not be shown (the display stops the timer).
                val disposable =
                    Observable.timer(3000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { ReadingInterstitialAds.callback?.invoke() }
                // The 3000 ms timer is kept on ReadingInterstitialAds and in its shared disposables,
                // outside this activity.
                ReadingInterstitialAds.timeoutDisposable = disposable
                ReadingInterstitialAds.disposables.add(disposable)
            } else {
                finishWithResult()
            }
        } catch (e: IllegalStateException) {
            finishWithResult()
            Timber.e(e)
        }
    }

    override fun onDestroy() {
        // After clearing, a pending timer's callback?.invoke() does nothing.
        ReadingInterstitialAds.callback = null
        ReadingInterstitialAds.listener = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Unlike AdmobAdsActivity, an unhandled back press uses the default behaviour and sets no
        // result here.
        if (!handleBackPressed()) {
            super.onBackPressed()
        }
    }

    fun finishWithResult() {
        // The result is set before finish, so the caller receives RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }
}
