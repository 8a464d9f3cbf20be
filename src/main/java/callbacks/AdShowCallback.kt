package callbacks

import vn.braronex.app.peep.screen.admob.AdmobAdsActivity

/**
 * No-argument callback of an ad screen; [kind] picks the action and [target] must have the type
 * that kind expects.
 */
class AdShowCallback(private val target: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // The after-reading interstitial could not be shown: the ad screen ends with RESULT_OK.
            1 -> (target as AdmobAdsActivity).finishWithResultOk()
        }
    }
}
