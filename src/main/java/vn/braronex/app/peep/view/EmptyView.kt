/*
 * Stacks two centred text views in a vertical layout, the title above the description, and offers
 * a setter for each one's text. Both show nothing until their setter is called.
 */
package vn.braronex.app.peep.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The message shown in place of an empty list: a title with a description under it.
 */
class EmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val vTitle = TextView(context)
    private val vDescription = TextView(context)

    init {
        orientation = VERTICAL
        // The layout centres its children horizontally, and each text view centres its own lines,
        // so text that wraps stays centred as well.
        gravity = Gravity.CENTER_HORIZONTAL
        vTitle.gravity = Gravity.CENTER
        vDescription.gravity = Gravity.CENTER
        addView(vTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(vDescription, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTitleText(text: String) {
        vTitle.text = text
    }

    fun setDescriptionText(text: String) {
        vDescription.text = text
    }
}
