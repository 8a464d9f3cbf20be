package listing

import android.content.Context
import app.mvp.BasePresenter

/** Presenter of a screen showing one list of items. */
abstract class ListPresenter(context: Context) : BasePresenter<ListView>(context)
