package home

import android.view.View
import app.imageload.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import vn.braronex.app.peep.screen.home.HomeActivity

/**
 * Watches the recommend sheet: once it is swiped away or closed, it is taken off the screen and
 * the home start goes on.
 */
class HomeBottomSheetCallback(val activity: HomeActivity) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN && activity.isRecommendShown) {
            activity.isRecommendShown = false
            ViewUtils.gone(activity.vLayoutRecommend)
            activity.presenter.setRecommendDismissed(true)
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
