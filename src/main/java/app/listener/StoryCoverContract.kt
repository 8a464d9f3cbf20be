/*
 * Operations the story cover screen asks of its presenter: loading story and chapter data,
 * starting to read, account checks, Twitter linking and screen tracking.
 */
package app.listener

import android.content.Intent
import app.mvp.Presenter
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam

interface StoryCoverContract : Presenter<StoryCoverView> {
    fun loadStory(key: String)
    fun loadChapterStatus(id: Int)
    fun setStory(story: Story)
    fun startReading(story: Story)
    fun hasPremium(): Boolean
    fun isTwitterLinked(): Boolean
    fun onTwitterAuth(intent: Intent?)
    fun loadChapterCover()
    fun trackCoverScreen(param: TrackingStoryCoverParam)
}
