package app

/**
 * Kinds of row of the video-rental story list. The ordinal is the adapter's view type.
 */
enum class CommercialItemType {
    TITLE,
    BANNER,
    NUM_FREE,
    STORY
}
