/*
 * Dialog view callbacks for rejected input and the server's success or error message.
 */
package app.dialog

import app.mvp.BaseView
import app.mvp.View2

interface CodeInputView : BaseView {
    fun showInvalidCode()
    fun showSuccess(message: String)
    fun onShowError(message: String)
}
