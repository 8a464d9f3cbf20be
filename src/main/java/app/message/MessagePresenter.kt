package app.message

import android.content.Context
import app.mvp.BasePresenter

/** Presenter whose requests report only a message to the view. */
class MessagePresenter(context: Context) : BasePresenter<MessageView>(context)
