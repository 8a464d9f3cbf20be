package cashback

import android.content.Context
import app.mvp.BasePresenter

/**
 * Base of the presenter of the cash-back campaign screen; failed requests go through
 * ErrorCallback kind 3, which offers a retry.
 */
open class CashBackPresenterImpl(context: Context) : BasePresenter<CashBackView>(context)
