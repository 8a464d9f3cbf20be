package listeners

import android.widget.EditText
import app.chapter.screen.ChapterView
import jp.peep.app.R
import app.mvp.BasePresenter
import vn.braronex.app.peep.screen.admob.AdmobAdsActivity
import vn.braronex.app.peep.screen.home.HomeActivity
import vn.braronex.app.peep.screen.setting.tutorialprofile.TutorialProfileFragment
import vn.braronex.app.peep.screen.store.StoreFragment
import vn.braronex.app.peep.screen.userprofile.AccountFragment

/**
 * No-argument callback whose action is picked by [kind]; [target] is the object it acts on and
 * must have the type its kind expects.
 */
class ChapterClickListener(private val target: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // The interstitial ad was closed: the ad screen ends with RESULT_OK.
            2 -> (target as AdmobAdsActivity).finishWithResultOk()
            // A request of this presenter has finished.
            4, 12, 27 -> (target as BasePresenter<*>).view?.hideLoading()
            // The novel top page's in-app message was dismissed: the novel back action stays
            // pending but disarmed (the manga side does the same in HomeSubscriptionLambda).
            8 -> {
                val activity = target as HomeActivity
                activity.isNovelBackPending = true
                activity.isNovelBackArmed = false
            }
            // The error dialog's close button.
            14 -> {
                val fragment = target as TutorialProfileFragment
                fragment.errorDialog?.dismiss()
                fragment.errorDialog = null
            }
            // Leaving the store was confirmed.
            15 -> (target as StoreFragment).activity?.finish()
            // The chapter request has finished.
            21 -> (target as ChapterView).hideLoading()
            // The change-API dialog's Change: the typed address becomes the API server.
            26 -> (target as AccountFragment).let { fragment ->
                val url = fragment.changeApiDialog?.findViewById<EditText>(R.id.et_extra_param)?.text?.toString().orEmpty()
                if (url.isNotEmpty()) fragment.presenter.onUrlClicked(url)
            }
        }
    }
}
