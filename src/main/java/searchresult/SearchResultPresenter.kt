package searchresult

import android.content.Context
import app.mvp.BasePresenter

abstract class SearchResultPresenter(context: Context) : BasePresenter<SearchResultView>(context) {
    /** Builds the result tabs again. */
    abstract fun getData()
}
