package support

import android.content.Context
import app.mvp.BasePresenter

/** Presenter of the support screen; its failures show their message. */
class SupportPresenter(context: Context) : BasePresenter<SupportView>(context)
