/*
 * Same shape as the novel variant, but it carries a DetailedChapter alongside the UserProfile.
 */
package app.model

import vn.braronex.app.peep.api.entity.DetailedChapter

data class PutChoiceResponse(
    @JvmField
    val detailedChapter: DetailedChapter,
    @JvmField
    val user: UserProfile
)
