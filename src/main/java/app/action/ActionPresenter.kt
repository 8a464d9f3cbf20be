package app.action

import android.content.Context
import app.mvp.BasePresenter

/** Presenter of a screen whose stories open on tap. */
abstract class ActionPresenter(context: Context) : BasePresenter<ActionView>(context)
