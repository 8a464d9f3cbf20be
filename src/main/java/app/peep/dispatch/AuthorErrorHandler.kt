package app.peep.dispatch

import android.content.Context
import app.mvp.BasePresenter
import app.mvp.View2
import vn.braronex.app.peep.api.entity.DetailAdvertisement

/** Presenter that loads the detail advertisement; the loaded one is kept in [advertisement]. */
open class AuthorErrorHandler(context: Context) : BasePresenter<View2>(context) {
    @JvmField
    var advertisement: DetailAdvertisement? = null
}
