package app.dialog

import app.mvp.View2

/**
 * Outcomes of a code submission that the dialog must render.
 */
interface CodeInputView : View2 {
    fun showInvalidCode()
    fun showSuccess(message: String)
    fun onShowError(message: String)
}
