package app.policy

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A tappable link in a text, drawn underlined in linkColor.
 */
class PolicyLinkSpan(
    val linkColor: Int,
    val action: () -> Unit,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        action()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = linkColor
    }
}
