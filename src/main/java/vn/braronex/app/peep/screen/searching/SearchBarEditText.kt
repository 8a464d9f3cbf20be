/*
 * A search bar text field that sets a Roboto typeface when it is created and drops focus when back
 * is pressed before the input method handles it.
 */
package vn.braronex.app.peep.screen.searching

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import util.TypefaceUtils

class SearchBarEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : AppCompatEditText(context, attrs) {

    init {
        setTypeface(context)
    }

    private fun setTypeface(context: Context) {
        typeface = TypefaceUtils.loadTypeface(context, "fonts/Roboto-Regular.ttf")
    }

    // Drops focus when back is pressed while the keyboard is shown.
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus()
        }
        // The event is still dispatched after focus is cleared, so back keeps reaching the normal
        // key handling.
        return dispatchKeyEvent(event)
    }

}
