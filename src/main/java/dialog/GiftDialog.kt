/*
 * Shows a fixed title and message about gift tickets from string resources, with a close button
 * that dismisses the dialog.
 */
package dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.choice.view.AppDialog
import jp.peep.app.R

/** Tells what the cover's gift tickets are for; the close button dismisses it. */
class GiftDialog(context: Context, themeResId: Int) : AppDialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the lookups below; until then they would find no views.
        setContentView(R.layout.dialog_gift_ticket_info)
        findViewById<TextView>(R.id.vTitle).setText(R.string.gift_ticket_info_title)
        findViewById<TextView>(R.id.vMessage).setText(R.string.gift_ticket_info_message)
        findViewById<View>(R.id.vClose).setOnClickListener { dismiss() }
    }
}
