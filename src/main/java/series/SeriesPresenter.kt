/*
 * Presenter contract of the series list: load a story's series, open a picked entry.
 */
package series

import app.mvp.Presenter
import vn.braronex.app.peep.api.entity.SeriesListItem
import vn.braronex.app.peep.api.entity.Story

interface SeriesPresenter : Presenter<SeriesView> {
    fun loadSeries(story: Story?)

    fun selectSeries(item: SeriesListItem)
}
