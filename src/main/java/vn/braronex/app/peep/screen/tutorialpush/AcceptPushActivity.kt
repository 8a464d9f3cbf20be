/*
 * Asks the user whether to accept push notifications. Both buttons share one click handler that
 * forwards the choice to the presenter attached in attachView. dismiss, which the view contract
 * exposes, finishes the screen.
 */
package vn.braronex.app.peep.screen.tutorialpush

import android.view.View
import butterknife.OnClick
import ds.AcceptPushModule
import ds.AcceptPushPresenter
import ds.AcceptPushView
import jp.peep.app.R
import vn.braronex.app.peep.mvp.MvpActivity

class AcceptPushActivity : MvpActivity<AcceptPushPresenter>(), AcceptPushView {

    @OnClick(R.id.btn_accept, R.id.btn_decline)
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_accept -> mvpPresenter.acceptPush()
            R.id.btn_decline -> mvpPresenter.declinePush()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_accept_push

    override fun injectDependencies() {
        injectModule(AcceptPushModule(this))
    }

    override fun attachView() {
        mvpPresenter.attach(this)
    }

    override fun dismiss() {
        finishScreen()
    }

    override fun onBackPressed() {
        // Back finishes the screen only when handleFragmentBack reports that it did not consume
        // the press.
        if (!handleFragmentBack()) dismiss()
    }
}
