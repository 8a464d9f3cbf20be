package app.model

/**
 * The comeback recommend sheet: its genre rows and banners, in the server's order.
 */
class ComebackRecommend(
    @JvmField val items: List<HomeItem>
)
