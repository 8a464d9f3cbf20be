/*
 * Calls the banner, interstitial and rewarded adapters through the same entry points the ad SDK
 * uses, each with a server parameter that has no unit id, and collects every failure in one list.
 * The banner and interstitial report through onAdFailedToLoad with an Int code. The rewarded
 * adapter reports both its initialize and its load through String messages. The single assertion
 * at the end fixes both the failure values and their order.
 */
package jp.lorlevik.mediation.gma

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAdRequest
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * I9 Ad adapters, as the ad SDK calls them by class name: a server parameter without the unit id
 * fails the request through the adapter's own callback, for the banner, the interstitial and the
 * rewarded video.
 */
@RunWith(RobolectricTestRunner::class)
class MissingUnitIdTest {
    /**
     * This string is passed to all three adapters as the server parameter.
     */
    private val noUnitId = "1000000001"
    /**
     * It holds Int codes and String messages in call order, hence the Any type.
     */
    private val failures = mutableListOf<Any>()
    /**
     * The banner and interstitial requests share this request, with the child-directed tag
     * unspecified and test mode on.
     */
    private val request = object : MediationAdRequest {
        override fun taggedForChildDirectedTreatment() = MediationAdRequest.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED
        override fun isTesting() = true
    }

    @Test
    fun eachAdapterFailsTheRequestThroughItsCallback() {
        // setup() takes the activity through create, start and resume, so each adapter gets a live
        // Activity.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        LorlevikMediationBannerAdAdapter().requestBannerAd(activity, object : CustomEventBannerListener {
            override fun onAdLoaded(view: View) {}
            override fun onAdFailedToLoad(errorCode: Int) { failures.add(errorCode) }
            override fun onAdOpened() {}
            override fun onAdClosed() {}
            override fun onAdClicked() {}
            override fun onAdLeftApplication() {}
        }, noUnitId, AdSize(320, 50), request, null)

        LorlevikMediationInterstitialAdAdapter().requestInterstitialAd(activity, object : CustomEventInterstitialListener {
            override fun onAdLoaded() {}
            override fun onAdFailedToLoad(errorCode: Int) { failures.add(errorCode) }
            override fun onAdOpened() {}
            override fun onAdClosed() {}
            override fun onAdClicked() {}
            override fun onAdLeftApplication() {}
        }, noUnitId, request, null)

        // The same bundle, under the key "parameter", goes into both the initialize configuration
        // and the load configuration.
        val parameters = Bundle().apply { putString("parameter", noUnitId) }
        val rewarded = LorlevikMediationRewardedVideoAdAdapter()
        rewarded.initialize(activity, object : InitializationCompleteCallback {
            override fun onInitializationSucceeded() {}
            override fun onInitializationFailed(error: String) { failures.add(error) }
        }, listOf(MediationConfiguration(AdFormat.REWARDED, parameters)))
        rewarded.loadRewardedAd(
            MediationRewardedAdConfiguration(activity, parameters, Bundle(), true,
                MediationAdRequest.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED,
                MediationAdRequest.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED, null),
            object : MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> {
                // A success adds nothing to failures, so a loaded ad would show up as a shorter
                // list in the assertion.
                override fun onSuccess(ad: MediationRewardedAd): MediationRewardedAdCallback? = null
                override fun onFailure(error: String) { failures.add(error) }
            })

        // Four entries are expected in this order: the invalid-request code from the banner, then
        // from the interstitial, then "Invalid parameters" from initialize and from load. The list
        // is read right after the calls, so only failures delivered before this line count.
        assertEquals(listOf<Any>(AdRequest.ERROR_CODE_INVALID_REQUEST, AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid parameters", "Invalid parameters"), failures)
    }
}
