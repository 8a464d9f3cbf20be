package series

import app.mvp.View2
import vn.braronex.app.peep.api.entity.Story

/**
 * The list of the stories of a series.
 */
interface SeriesView : View2 {
    /** Appends the series of [story]. */
    fun addSeries(story: Story)

    /** The picked story was loaded: its cover opens. */
    fun onCoverSelected(story: Story)
}
