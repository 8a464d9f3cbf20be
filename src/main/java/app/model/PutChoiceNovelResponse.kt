/*
 * Immutable pair of a NovelChapter and a UserProfile, both read from Java as fields.
 */
package app.model

import vn.braronex.app.peep.api.entity.NovelChapter

data class PutChoiceNovelResponse(
    @JvmField
    val novelChapter: NovelChapter,
    @JvmField
    val user: UserProfile
)
