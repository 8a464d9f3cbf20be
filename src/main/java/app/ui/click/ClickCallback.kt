package app.ui.click

import app.model.ResultEvent

/**
 * Told when an author row of a keyword result is tapped; [order] is its row.
 */
interface ClickCallback {
    fun onItemClick(searchAuthor: ResultEvent, order: Int)
}
