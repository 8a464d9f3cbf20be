package searchresult

import android.content.Context

/**
 * The tabs are built as soon as the view is attached; each tab loads its own results.
 */
class SearchResultPresenterImpl(context: Context) : SearchResultPresenter(context) {

    override fun attachView(view: SearchResultView) {
        super.attachView(view)
        getData()
    }

    override fun getData() {
        view?.setupTabs()
    }
}
