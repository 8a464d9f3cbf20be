package util

import android.app.Dialog
import android.view.View

/** The close button of a dialog: the click dismisses [dialog]. */
class DialogClickHandler(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
