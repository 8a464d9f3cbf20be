package thumbnails

import android.content.Context
import app.mvp.BasePresenter

/** Presenter of a thumbnail list screen. */
abstract class ThumbnailListPresenter(context: Context) : BasePresenter<ThumbnailListView>(context)
