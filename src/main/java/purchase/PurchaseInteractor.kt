package purchase

import android.content.Context
import app.mvp.BasePresenter
import app.mvp.View2

/** Presenter of a purchase: its request's result is handled by the purchase callbacks. */
open class PurchaseInteractor(context: Context) : BasePresenter<View2>(context)
