package reading

import android.content.DialogInterface
import vn.braronex.app.peep.screen.story.base.reading.BaseReadingStoryFragment

/**
 * Once the "video ready" notice is closed, the presenter shows the ad (or the reward).
 */
class FullScreenDismissListener(private val fragment: BaseReadingStoryFragment<*, *>) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.presenter.showAdOrReward()
    }
}
