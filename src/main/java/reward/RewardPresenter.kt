package reward

import ads.VideoRewardView
import android.content.Context
import app.mvp.BasePresenter
import app.mvp.Presenter

interface RewardPresenter : Presenter<VideoRewardView> {
    fun injectView(view: VideoRewardView)
    /** The load timeout passed; [noAd] tells that no video has loaded. */
    fun loadAdFailed(noAd: Boolean, isFirstTimeLoad: Boolean)
}

/** Presenter of the reward screens: a video that did not load in time ends the screen. */
class RewardPresenterImpl(context: Context) : BasePresenter<VideoRewardView>(context), RewardPresenter {

    override fun injectView(view: VideoRewardView) {
        attachView(view)
    }

    override fun loadAdFailed(noAd: Boolean, isFirstTimeLoad: Boolean) {
        if (noAd) view?.onEvent("time_out")
    }
}
