package app.model

/**
 * Story counts of the bookshelf: [count] stories in My List and [total] in the reading history.
 */
class ApiListResult(
    @JvmField val count: Int,
    @JvmField val total: Int
)
