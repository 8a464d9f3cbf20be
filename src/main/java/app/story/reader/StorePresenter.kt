package app.story.reader

import android.content.Intent
import app.mvp.Presenter

/** The store screen (StoreActivity), which hosts the web store. */
interface StoreView : app.mvp.View2 {
    fun onClose()
}

interface StorePresenter : Presenter<StoreView> {
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
