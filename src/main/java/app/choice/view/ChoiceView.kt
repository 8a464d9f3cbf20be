package app.choice.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import vn.braronex.app.peep.api.entity.Choice

/**
 * One choice of a question as the novel log lists it: its text and, where it costs stars and the
 * reader has no unlimited plan, its price.
 */
class ChoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val vText = TextView(context)
    private val vCost = TextView(context)

    init {
        orientation = HORIZONTAL
        addView(vText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(vCost)
    }

    /**
     * [isEnabled] dims a choice that cannot be taken; [showCost] shows the star price, which an
     * unlimited reader ([isUnlimited]) does not pay.
     */
    fun bind(choice: Choice, isEnabled: Boolean, showCost: Boolean, isUnlimited: Boolean) {
        vText.text = choice.text
        alpha = if (isEnabled) 1f else 0.5f
        if (showCost && !isUnlimited && choice.cost > 0) {
            vCost.text = choice.cost.toString()
            vCost.visibility = VISIBLE
        } else {
            vCost.visibility = GONE
        }
    }
}
