package app.model

import vn.braronex.app.peep.api.entity.NovelChapter

/**
 * Carries both the chapter and the user profile, and neither field may be null.
 */
data class PutChoiceNovelResponse(
    val novelChapter: NovelChapter,
    val user: UserProfile
)
