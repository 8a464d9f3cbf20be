package app.storylist

import android.content.Context
import app.mvp.BasePresenter

/** Presenter of a screen listing stories. */
abstract class StoryListPresenter(context: Context) : BasePresenter<StoryListView>(context)
