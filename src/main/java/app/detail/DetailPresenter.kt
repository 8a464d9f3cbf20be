package app.detail

import android.content.Context
import app.mvp.BasePresenter

/** Presenter of a detail screen; its requests end the view's loading. */
class DetailPresenter(context: Context) : BasePresenter<DetailView>(context)
