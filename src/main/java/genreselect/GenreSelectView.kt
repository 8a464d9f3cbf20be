package genreselect

import app.mvp.View2

/**
 * The favourite genre step of the tutorial.
 */
interface GenreSelectView : View2 {
    /** Lets another genre be picked after a failed request. */
    fun resetLoading()
}
