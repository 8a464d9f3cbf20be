package chapter

import android.content.Context
import app.mvp.BasePresenter
import app.mvp.View2

/** Presenter of the chapter selection; its chapter request is wired by the index-picked callbacks. */
class ChapterSelectPresenter(context: Context) : BasePresenter<View2>(context)
