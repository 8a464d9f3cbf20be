/*
 * On create, the popup image is loaded from options.imageUrl. Each of the two taps dismisses the
 * dialog first and then tells the listener, and the image tap passes options.linkUrl. With no
 * listener set, a tap only closes the dialog.
 */
package app.choice.view

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import app.imageload.loadPlain
import jp.peep.app.R
import model.SelectionOptions

/**
 * The event popup: its image, which opens the popup's link when tapped, and a close button.
 */
class SelectionDialog(
    context: Context,
    private val options: SelectionOptions,
    themeResId: Int
) : AppDialog(context, themeResId, true) {

    /**
     * The listener is read at tap time, so it can be set after the dialog is shown.
     */
    var listener: SelectionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_selection)
        val image = findViewById<ImageView>(R.id.vImage)
        image.loadPlain(options.imageUrl)
        image.setOnClickListener {
            dismiss()
            listener?.onOpenUrl(options.linkUrl)
        }
        findViewById<ImageView>(R.id.vClose).setOnClickListener {
            dismiss()
            listener?.onClose()
        }
    }

    interface SelectionListener {
        fun onOpenUrl(url: String)

        fun onClose()
    }
}
