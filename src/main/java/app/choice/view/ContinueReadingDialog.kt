package app.choice.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.callbacks2.ScreenActionHandler
import app.dispatch3.CallbackDispatcher
import app.model.ContinueReadingInfo
import com.bumptech.glide.Glide
import jp.peep.app.R

/**
 * Offers the story the user was last reading. Reading on hands the story, the chapter and whether
 * it can be read to confirmListener, then closes; either way resultListener hears whether the user
 * went on reading (closing calls onDismissed, which is resultListener unless replaced).
 */
class ContinueReadingDialog(
    context: Context,
    themeResId: Int,
    @JvmField val info: ContinueReadingInfo,
    @JvmField val resultListener: ((Boolean) -> Any?)?,
    @JvmField val confirmListener: ((Int, Int, Boolean) -> Any?)?,
) : AppDialog(context, themeResId) {

    /** The story id, the chapter id and whether the chapter can be read. */
    @JvmField
    val data = Triple(info.storyId, info.chapterId, info.canRead)

    @JvmField
    var confirmed = false

    @JvmField
    var checked = false

    @JvmField
    var onDismissed: @JvmSuppressWildcards ((Boolean) -> Unit)? = resultListener?.let { listener -> { wentOn: Boolean -> listener(wentOn); Unit } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_continue_reading)
        val cover = findViewById<ImageView>(R.id.continue_reading_cover)
        Glide.with(cover).load(info.resolvedCoverUrl).into(cover)
        findViewById<TextView>(R.id.continue_reading_title).text = info.title
        findViewById<TextView>(R.id.continue_reading_story_title).text = info.storyTitle
        findViewById<TextView>(R.id.continue_reading_chapter_title).text = info.chapterTitle
        findViewById<TextView>(R.id.continue_reading_text).text = info.text
        val read = findViewById<TextView>(R.id.continue_reading_read)
        read.text = info.buttonText
        val readAction = CallbackDispatcher(this, 27)
        read.setOnClickListener { readAction.invoke(it) }
        val closeAction = ScreenActionHandler(this, 13)
        findViewById<View>(R.id.continue_reading_close).setOnClickListener { closeAction.invoke(it) }
    }
}
