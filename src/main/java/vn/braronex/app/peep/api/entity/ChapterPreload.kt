package vn.braronex.app.peep.api.entity

/**
 * Resource urls to fetch before a chapter opens.
 */
data class ChapterPreload(
    @JvmField val images: List<String>
)
