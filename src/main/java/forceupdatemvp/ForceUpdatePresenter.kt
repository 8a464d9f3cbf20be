package forceupdatemvp

import android.content.Context
import app.AppContainer
import app.mvp.BasePresenter
import app.remote.api.AccountApi
import app.remote.api.StoryApi

/**
 * The forced update screen: its title image and kind come from GET me/forced_update_screens.
 */
class ForceUpdatePresenter(context: Context) : BasePresenter<ForceUpdateView>(context) {

    val appPreferences: AccountApi = AppContainer.accountApi()

    val repository: StoryApi = AppContainer.storyApi()

    /** The kind of the update screen the server sent, for analytics. */
    var type = ""
}
