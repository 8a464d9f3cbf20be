package storeweb

import android.webkit.WebChromeClient
import android.webkit.WebView
import vn.braronex.app.peep.screen.store.StoreFragment

/** The store page's chrome client: the loading view goes once the page has loaded. */
class StoreChromeClient(private val fragment: StoreFragment) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (newProgress == 100) fragment.hideLoading()
    }
}
