package review

/**
 * One entry of the local search history: its row id (null before it is stored) and the keyword.
 */
data class ReviewItem(
    val searchId: Int?,
    val keyword: String
)
