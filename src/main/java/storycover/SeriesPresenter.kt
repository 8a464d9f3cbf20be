package storycover

import android.content.Context
import app.mvp.BasePresenter
import app.mvp.View2

/** Presenter of a cover's series page; the loaded stories of the series go to its view. */
class SeriesPresenter(context: Context) : BasePresenter<View2>(context)
