package feed

import android.content.Context
import app.mvp.BasePresenter

/** Presenter of a feed screen. */
abstract class FeedPresenter(context: Context) : BasePresenter<FeedView>(context) {

    /** Set while a page of the feed is being loaded. */
    @JvmField
    var isLoading = false
}
