package discount

/**
 * The screen a bulk-purchase discount banner is shown on.
 */
enum class DiscountSource {
    DETAIL
}
