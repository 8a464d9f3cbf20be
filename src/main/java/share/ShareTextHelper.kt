package share

import android.content.Context
import android.content.Intent

/**
 * Shares a text as a status update through the system share sheet.
 */
class ShareTextHelper {
    private var text: String = ""

    fun setText(text: String) {
        this.text = text
    }

    fun start(context: Context) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        context.startActivity(Intent.createChooser(intent, null))
    }
}
