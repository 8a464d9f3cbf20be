package ads

import app.mvp.View2

/** A screen that plays a rewarded video (VideoRewardActivity, VideoRewardRentalChapterActivity). */
interface VideoRewardView : View2 {
    /** Loading view on (true) or off (false). */
    fun showLoading(show: Boolean)
    fun showAdmobReward()
    fun showAppLovinReward(placementName: String)
    /** The load timeout starts again (another ad network is tried). */
    fun retryLoad()
    /** A status of the video: prepare, play, close, watched, got_bonus, time_out, or an error. */
    fun onEvent(status: String)
    fun disposeTimeout()
}
