package storycover

import android.content.Context
import app.mvp.BasePresenter
import app.mvp.View2

/** Presenter of a cover's chapter page; a picked related story goes to its chapter list view. */
class CoverChapterPresenter(context: Context) : BasePresenter<View2>(context)
