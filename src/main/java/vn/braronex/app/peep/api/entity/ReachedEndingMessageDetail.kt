package vn.braronex.app.peep.api.entity

/**
 * Message shown when an ending is reached; readText is the button label.
 */
data class ReachedEndingMessageDetail(
    @JvmField val image: String,
    @JvmField val text: String,
    @JvmField val chapterUuid: String,
    @JvmField val readText: String
)
