package app.tab

import android.content.Context
import app.mvp.BasePresenter

/** Presenter of a tab page. */
class TabPresenter(context: Context) : BasePresenter<TabView>(context)
