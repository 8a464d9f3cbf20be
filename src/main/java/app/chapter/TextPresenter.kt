package app.chapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.mvp.BasePresenter
import app.mvp.View2
import text.TextScreenView

/**
 * Presenter of a text screen: shows a text (for example one loaded for sharing) together with
 * the screen's state, and opens the links found in it.
 */
class TextPresenter(context: Context) : BasePresenter<View2>(context) {

    /** What the screen is showing the text for; passed along with every text shown. */
    var state = 0

    /** Opens [url] in the browser. */
    fun openTextUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun showContent(content: String) {
        (view as? TextScreenView)?.showText(content, state)
    }
}
