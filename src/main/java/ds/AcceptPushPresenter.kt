/*
 * Attach the view first; accept and decline then save the answer.
 */
package ds

import app.mvp.Presenter

interface AcceptPushPresenter : Presenter<AcceptPushView> {

    fun attach(view: AcceptPushView)

    fun acceptPush()

    fun declinePush()
}
