package chapter

import app.mvp.View2

/**
 * View of a paged purchase-history list: it is handed the whole list each time a page arrives.
 */
interface ChapterLoadCallback : View2 {
    fun setItems(items: List<Any>)
}
