package app.album

import android.content.Context
import app.mvp.BasePresenter
import app.mvp.View2

/** Presenter of an album screen; its requests are wired by the index-picked callbacks. */
abstract class AlbumPresenter(context: Context) : BasePresenter<View2>(context)
