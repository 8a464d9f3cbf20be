package app.choice.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import app.callbacks2.ScreenActionHandler
import app.dispatch3.CallbackDispatcher
import app.peep.dispatch.LambdaDispatcher
import jp.peep.app.R

/**
 * A full-screen form for the reader's impressions. Send hands the text to the listener (blank text
 * is ignored); close dismisses and tells onClose unless dismissable is set; a tap outside the
 * field takes its focus and hides the keyboard.
 */
class FullScreenDialog(
    context: Context,
    private val showKeyboard: Boolean,
    cancelable: Boolean,
    themeResId: Int,
    isFullScreen: Boolean = false
) : AppDialog(context, themeResId, isFullScreen) {

    constructor(context: Context, themeResId: Int) : this(context, false, true, themeResId)

    lateinit var vFeeling: EditText

    @JvmField
    var listener: Listener? = null

    /** While set, the close button leaves the dialog open. */
    @JvmField
    var dismissable: Boolean = false

    init {
        setCancelable(cancelable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_full_screen)
        vFeeling = findViewById(R.id.vFeeling)
        val submit = LambdaDispatcher(this, 25)
        findViewById<View>(R.id.vSubmit).setOnClickListener { submit.invoke(it) }
        val close = CallbackDispatcher(this, 28)
        findViewById<View>(R.id.vClose).setOnClickListener { close.invoke(it) }
        val outside = ScreenActionHandler(this, 14)
        findViewById<View>(R.id.vRoot).setOnClickListener { outside.invoke(it) }
        if (showKeyboard) {
            vFeeling.requestFocus()
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
    }

    interface Listener {
        fun onSubmit(text: String)

        fun onClose()
    }
}
