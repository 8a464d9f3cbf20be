package fq

import android.content.Intent
import app.mvp.Presenter

interface MemoDataPresenter : Presenter<MemoDataView> {
    /** Reads the slot ("position"), the story ("story_uuid") and the balloon to save at ("balloon_id"). */
    fun initWithIntent(intent: Intent)

    fun saveMemo(memo: String)
}
