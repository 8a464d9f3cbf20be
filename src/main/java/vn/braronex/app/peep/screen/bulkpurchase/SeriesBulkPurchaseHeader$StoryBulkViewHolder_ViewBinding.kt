/*
 * Binds the four header views (cover image, select-all label, chapter count and sort control) onto
 * a StoryBulkViewHolder, and nulls them on unbind, the same way as the chapter-row binding. vSort
 * stays a plain View, and the others are cast to their widget types.
 */
package vn.braronex.app.peep.screen.bulkpurchase

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import jp.peep.app.R
import butterknife.Unbinder
import binding.ButterKnifeUtils

class `SeriesBulkPurchaseHeader$StoryBulkViewHolder_ViewBinding` @UiThread
constructor(target: SeriesBulkPurchaseHeader.StoryBulkViewHolder, source: View) : Unbinder {
    var target: SeriesBulkPurchaseHeader.StoryBulkViewHolder? = target

    init {
        target.vStory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_story, "field 'vStory'"), R.id.iv_story, "field 'vStory'", ImageView::class.java)
        target.vChoose = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_choose, "field 'vChoose'"), R.id.tv_choose, "field 'vChoose'", TextView::class.java)
        target.vNumberChapter = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_number_chapter, "field 'vNumberChapter'"), R.id.tv_number_chapter, "field 'vNumberChapter'", TextView::class.java)
        target.vSort = ButterKnifeUtils.findRequiredView(source, R.id.iv_sort, "field 'vSort'")
    }

    override fun unbind() {
        // Clearing target first makes a repeated unbind throw IllegalStateException rather than
        // null the fields twice.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.vStory = null
        target.vChoose = null
        target.vNumberChapter = null
        target.vSort = null
    }
}
