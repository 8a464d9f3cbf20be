package novelending

import android.content.Intent
import app.mvp.Presenter
import vn.braronex.app.peep.api.entity.ReachedEndingMessageDetail

interface EndingNovelPresenter : Presenter<EndingNovelView> {
    /** Shows the ending message passed in the "reached_ending_message" extra. */
    fun initWithIntent(intent: Intent)

    /** Reading on returns the chapter the ending message points to. */
    fun onRead(detail: ReachedEndingMessageDetail)

    fun onClose()
}
