package resultpanel

import app.model.ResultEvent

/** Told when a result of a panel is tapped. */
interface PanelCallback {
    fun onResultClick(event: ResultEvent)
}
