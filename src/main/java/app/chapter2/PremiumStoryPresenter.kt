package app.chapter2

import android.content.Context
import app.mvp.BasePresenter
import app.mvp.View2
import vn.braronex.app.peep.api.entity.PremiumStory

/** Presenter of the premium stories of a cover; a tapped story goes to [onStoryClick]. */
class PremiumStoryPresenter(context: Context) : BasePresenter<View2>(context) {
    @JvmField
    var onStoryClick: @JvmSuppressWildcards ((PremiumStory) -> Unit)? = null
}
