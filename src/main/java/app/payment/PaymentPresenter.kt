package app.payment

import android.content.Context
import app.mvp.BasePresenter
import app.mvp.View2

/** Presenter of a payment screen; its requests are wired by the index-picked callbacks. */
abstract class PaymentPresenter(context: Context) : BasePresenter<View2>(context)
