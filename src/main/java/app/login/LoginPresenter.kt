package app.login

import android.content.Context
import app.mvp.BasePresenter

/** Presenter of a login screen. */
class LoginPresenter(context: Context) : BasePresenter<LoginView>(context)
