package vn.braronex.app.peep.view

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import app.imageload.loadPlain
import dialog.BasicDialog
import jp.peep.app.R

/**
 * The image of a novel balloon over the whole screen (StoryActionHandler kind 21). A tap on the
 * image or on the close button closes it. [isNoToggle] is kept for the callers that open it while
 * auto tap cannot be switched.
 */
class ImageDetailDialog(
    context: Context,
    private val imageUrl: String,
    themeResId: Int,
    val isNoToggle: Boolean = false
) : BasicDialog(context, themeResId) {

    /** The form the compiled callers use: when bit 8 of [defaults] is set, [isNoToggle] takes its default. */
    constructor(context: Context, imageUrl: String, themeResId: Int, isNoToggle: Boolean, defaults: Int) :
        this(context, imageUrl, themeResId, if (defaults and 8 != 0) false else isNoToggle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_close_button_holder)
        val image = findViewById<ImageView>(R.id.vImage)
        image.loadPlain(imageUrl)
        image.setOnClickListener { dismiss() }
        findViewById<android.view.View>(R.id.vClose).setOnClickListener { dismiss() }
    }
}
