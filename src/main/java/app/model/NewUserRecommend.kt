package app.model

/**
 * The new-user recommend sheet: its genre rows and banners, in the server's order.
 */
class NewUserRecommend(
    @JvmField val items: List<HomeItem>
)
