package app.recommend

import android.content.Context
import app.mvp.BasePresenter
import app.mvp.View2
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.api.entity.Story

/** Presenter of the recommendation shown after a chapter of [story]. */
class RecommendPresenter(context: Context) : BasePresenter<RecommendPresenter.RecommendView>(context) {

    var story: Story? = null

    interface RecommendView : View2 {
        /** [isFree]: the story is free; [isPremium]: the user is premium. */
        fun showAdvertisementDetail(advertisement: DetailAdvertisement, isFree: Boolean, isPremium: Boolean)
    }
}
