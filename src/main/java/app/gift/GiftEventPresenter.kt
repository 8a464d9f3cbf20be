package app.gift

import android.content.Context
import app.mvp.BasePresenter
import app.mvp.View2

/** Presenter of a gift event; its requests are wired by the index-picked callbacks. */
abstract class GiftEventPresenter(context: Context) : BasePresenter<View2>(context)
