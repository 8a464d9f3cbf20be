package app.choice.view

import android.content.Context
import android.os.Bundle
import android.view.View
import app.imageload.ViewUtils
import app.listener2.ActionClickListener2
import app.listener2.DispatchClickListener
import app.listener2.ScreenClickListener
import jp.peep.app.R

/**
 * The share sheet of the reading and finish screens. The four flags say which of the LINE,
 * Twitter, Instagram and Facebook rows are offered; copying the link and the system share are
 * always there. Every row dismisses the sheet before its listener call.
 */
class ActionDialog(
    context: Context,
    themeResId: Int,
    private val showLine: Boolean,
    private val showTwitter: Boolean,
    private val showInstagram: Boolean,
    private val showFacebook: Boolean
) : AppDialog(context, themeResId, true) {

    @JvmField var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share)
        findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
        findViewById<View>(R.id.layoutCopy).setOnClickListener(ScreenClickListener(this, 17))
        findViewById<View>(R.id.layoutLine).setOnClickListener(DispatchClickListener(this, 9))
        findViewById<View>(R.id.layoutTwitter).setOnClickListener(ActionClickListener2(this, 13))
        findViewById<View>(R.id.layoutInstagram).setOnClickListener {
            dismiss()
            listener?.onInstagramClick()
        }
        findViewById<View>(R.id.layoutFacebook).setOnClickListener {
            dismiss()
            listener?.onFacebookClick()
        }
        findViewById<View>(R.id.layoutOther).setOnClickListener {
            dismiss()
            listener?.onOtherClick()
        }
        ViewUtils.setVisibleIf(findViewById(R.id.layoutLine), showLine)
        ViewUtils.setVisibleIf(findViewById(R.id.layoutTwitter), showTwitter)
        ViewUtils.setVisibleIf(findViewById(R.id.layoutInstagram), showInstagram)
        ViewUtils.setVisibleIf(findViewById(R.id.layoutFacebook), showFacebook)
    }

    interface Listener {
        /** Copy the link. */
        fun onActionClick()

        /** Share to LINE. */
        fun onFirstButtonClick()

        /** Share to Twitter. */
        fun onSecondButtonClick()

        fun onInstagramClick()

        fun onFacebookClick()

        /** Share through the system share sheet. */
        fun onOtherClick()
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val CLASS_INIT = 0
        const val INIT_MARKER = 0
    }
}
