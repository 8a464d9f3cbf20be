package input

import android.widget.EditText
import app.choice.view.AppDialog
import jp.peep.app.R
import vn.braronex.app.peep.screen.userprofile.AccountFragment

/** Input dialog of My Page, picked by [kind]. Kind 1: the typed store URL is saved and opened. */
class InputDialogAction(private val fragment: AccountFragment, private val kind: Int) : (AppDialog) -> Unit {
    override fun invoke(dialog: AppDialog) {
        val text = dialog.findViewById<EditText>(R.id.et_extra_param)?.text?.toString().orEmpty()
        when (kind) {
            1 -> if (text.isNotEmpty()) fragment.presenter.openWebUrl(text)
        }
    }
}
