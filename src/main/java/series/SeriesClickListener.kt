package series

import vn.braronex.app.peep.api.entity.SeriesListItem

/**
 * Told when a story of the series list is picked.
 */
interface SeriesClickListener {
    fun onItemSelected(item: SeriesListItem)
}
