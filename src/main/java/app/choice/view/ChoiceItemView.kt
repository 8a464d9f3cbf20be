package app.choice.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import jp.peep.app.R

/**
 * One choice of a chapter's question: its mark (reached, active or not reached), its text and a
 * divider under it.
 */
class ChoiceItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val vCheck: ImageView
    val vTitle: TextView
    val vDivider: View

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_choice_item, this, true)
        vCheck = findViewById(R.id.iv_choice_check)
        vTitle = findViewById(R.id.tv_choice_title)
        vDivider = findViewById(R.id.v_choice_divider)
    }
}
