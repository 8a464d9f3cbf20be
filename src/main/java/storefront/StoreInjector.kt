package storefront

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.mvp.BasePresenter
import app.story.reader.StorePresenter
import app.story.reader.StoreView

/**
 * Presenter of StoreActivity. The hosted store fragment takes the screen's results itself; a
 * screen opened from the store that asks to close it (RESULT_CANCELED with the close flag) closes
 * the store too.
 */
class StoreInjector(context: Context) : BasePresenter<StoreView>(context), StorePresenter {

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_CANCELED && data?.getBooleanExtra("close_store", false) == true) {
            view?.onClose()
        }
    }
}
