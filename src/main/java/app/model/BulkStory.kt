/*
 * A story with its covers, its season and the chapters offered together for bulk purchase, plus
 * its BulkInfo.
 */
package app.model

import vn.braronex.app.peep.api.entity.BulkInfo

data class BulkStory(
    val id: Int,
    val originCoverUrl: String,
    val coverUrl: String,
    val title: String,
    val season: String,
    val isChoice: Boolean,
    val chapters: List<BulkChapter>,
    val bulkInfo: BulkInfo
) {
}
