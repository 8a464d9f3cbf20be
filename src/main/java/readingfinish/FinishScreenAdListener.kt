/*
 * Sets the visibility of the finish screen's MREC container from the ad view's load results and
 * ignores every other ad event.
 */
package readingfinish

import app.imageload.ViewUtils
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity

/**
 * Shows the finish screen's MREC container once an ad is loaded and hides it when loading fails.
 */
class FinishScreenAdListener(private val activity: BranchNovelReadingFinishActivity) : MaxAdViewAdListener {
    override fun onAdLoaded(ad: MaxAd) {
        ViewUtils.visible(activity.mrecAdsContainer)
    }

    /**
     * A failed load hides the container again, even if an earlier load had shown it.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        ViewUtils.gone(activity.mrecAdsContainer)
    }

    /**
     * Display, hide, click, expand and collapse events leave the container as it is.
     */
    override fun onAdDisplayed(ad: MaxAd) {}

    override fun onAdHidden(ad: MaxAd) {}

    override fun onAdClicked(ad: MaxAd) {}

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}

    override fun onAdExpanded(ad: MaxAd) {}

    override fun onAdCollapsed(ad: MaxAd) {}
}
