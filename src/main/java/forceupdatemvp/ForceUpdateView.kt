package forceupdatemvp

import app.mvp.View2

/**
 * The screen that asks for an update of the app before it can be used.
 */
interface ForceUpdateView : View2 {

    fun showDefaultTitle()

    fun setTitleImage(imageUrl: String)

    fun openUrl(url: String)
}
