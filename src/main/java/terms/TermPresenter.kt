package terms

import android.content.Context
import app.mvp.BasePresenter
import app.mvp.Presenter
import app.mvp.View2

interface TermView : View2 {
    fun openWebPage(url: String, title: String)
    fun showEmailDialog(email: String, type: Int)
}

interface TermPresenter : Presenter<TermView> {
    fun onComponentReady(view: TermView)
    fun openWebPage(url: String, title: String)
    /** Contact by mail: 1 contribution, 2 bug report, 3 others. */
    fun onContactTypeSelected(type: Int)

    // The contact dialog's buttons (app.peep.listener.ClickListener/ClickListener2) report the type they stand for.
    fun onDialogButtonClick(type: Int) = onContactTypeSelected(type)
}

/** Presenter of the legal pages and contact screen. */
class TermComponent(context: Context) : BasePresenter<TermView>(context), TermPresenter {

    override fun onComponentReady(view: TermView) {
        attachView(view)
    }

    override fun openWebPage(url: String, title: String) {
        view?.openWebPage(url, title)
    }

    override fun onContactTypeSelected(type: Int) {
        view?.showEmailDialog(SUPPORT_EMAIL, type)
    }

    companion object {
        const val SUPPORT_EMAIL = "support@app.example"
    }
}
