package evrenix

import app.mvp.View2

/** The gacha / offerwall web page (EvreNixActivity), as GachaScreen drives it. */
interface EvreNixView : View2 {
    fun onRetry()
    fun setLoading(loading: Boolean)
    fun shouldOverrideUrl(isPopup: Boolean, url: String?): Boolean
    fun openUrl(url: String, blankUrl: Boolean)
    fun showSaveResult(success: Boolean)
    fun startInitialLoad()
    fun markSkipResume()
    fun showWebContent(isPopup: Boolean)

    // The loading indicator, as the gacha page's Java callbacks name it
    fun setLoadingVisible(visible: Boolean) = setLoading(visible)

    // The names the Java callbacks call
    fun showLoading(show: Boolean) = setLoading(show)

    fun loadUrl(url: String, blankUrl: Boolean) = openUrl(url, blankUrl)
}
