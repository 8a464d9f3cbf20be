package request

import android.content.Context
import app.mvp.BasePresenter

/**
 * Presenter of a list screen: a loaded list goes to the view's setItems, a failure to isReady or
 * showMessage, and the view's loading ends when the request finishes.
 */
class RequestHolder(context: Context) : BasePresenter<RequestCallback>(context)
