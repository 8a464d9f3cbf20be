/*
 * Presenter contract for the dialog where a user submits a code.
 */
package app.dialog

import app.mvp.Presenter

interface CodeInputContract : Presenter<CodeInputView> {
    fun submitCode(code: String)
}
