package purchase

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

/**
 * The bulk purchase list: one section per series (SeriesBulkPurchaseHeader), its header row
 * followed by its chapters. The sticky layout reads the list's rows, one per adapter position.
 */
class BulkPurchaseAdapter : SectionedRecyclerViewAdapter(), StickyHeaderHandler {
    override fun getAdapterData(): List<*> = List(itemCount) { it }
}
