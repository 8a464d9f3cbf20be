/*
 * Ties the MREC container's visibility to the ad view's load result; the other ad events leave it
 * as it is.
 */
package draralio;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import app.imageload.ViewUtils;
import vn.braronex.app.peep.screen.story.branchreadingfinish.BranchReadingFinishActivity;

/**
 * Shows the MREC container once an ad is loaded and hides it when loading fails.
 */
public final class MrecAdListener implements MaxAdViewAdListener {

    public final BranchReadingFinishActivity activity;

    /**
     * The activity's mrecAdsContainer is read at each callback, not kept here.
     */
    public MrecAdListener(BranchReadingFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Shown after a successful load; a later failed load hides it again.
        ViewUtils.visible(activity.mrecAdsContainer);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        ViewUtils.gone(activity.mrecAdsContainer);
    }

    /**
     * Display, hide, click, expand and collapse events do nothing here.
     */
    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }
}
