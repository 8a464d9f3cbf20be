/*
 * Builds a chooser intent for sharing plain text. setText stores the text and returns the builder
 * so calls can chain, and build wraps that text in an ACTION_SEND intent.
 */
package share

import android.content.Context
import android.content.Intent

/** A plain-text share intent, offered through the system chooser. */
class ShareBuilder {

    private var text: String = ""

    fun setText(text: String): ShareBuilder {
        this.text = text
        return this
    }

    fun build(context: Context): Intent {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // A null title leaves the chooser's heading to the system.
        return Intent.createChooser(send, null)
    }
}
