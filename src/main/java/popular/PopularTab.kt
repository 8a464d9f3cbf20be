package popular

/**
 * The tabs of the ranking page that the top pages open.
 */
enum class PopularTab {
    RANKING,
    POPULAR,
}
