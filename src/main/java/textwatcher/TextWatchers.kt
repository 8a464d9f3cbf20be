package textwatcher

import android.text.Editable
import android.text.TextWatcher

object TextWatchers {
    /**
     * A TextWatcher that hands the text to [onTextChanged] after every change.
     */
    class TextWatcherAdapter(private val onTextChanged: (CharSequence) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            onTextChanged(s)
        }
    }
}
