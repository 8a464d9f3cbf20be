package dispatch

import vn.braronex.app.peep.screen.admob.InterAdReadingActivity

/**
 * No-argument callback of an ad screen; [kind] picks the action and [target] must have the type
 * that kind expects.
 */
class ImageFormats(private val target: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // The in-reading interstitial was closed: the ad screen ends with RESULT_OK.
            2 -> (target as InterAdReadingActivity<*>).finishWithResult()
        }
    }
}
