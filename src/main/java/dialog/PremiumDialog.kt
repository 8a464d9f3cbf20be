package dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.choice.view.AppDialog
import jp.peep.app.R

/**
 * Tells the reader that the subscription was restored. bindData fills the message once the dialog
 * is shown.
 */
class PremiumDialog(context: Context, themeResId: Int) : AppDialog(context, themeResId, true) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_reading_notice)
        findViewById<View>(R.id.vClose).setOnClickListener { dismiss() }
    }

    fun bindData() {
        findViewById<TextView>(R.id.tvMessage)?.setText(R.string.premium_subscription_restored)
    }
}
