package app.itemtype

/**
 * Kinds of row of a weekday serial list. The ordinal is the adapter's view type.
 */
enum class BannerItemType {
    HEADER,
    BANNER,
    STORY
}
