package vn.braronex.app.peep.api.entity

/**
 * Home banner. title is the banner key, url the link it opens.
 */
data class Banner(
    @JvmField val title: String,
    @JvmField val imageUrl: String,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val type: String,
    @JvmField val url: String,
    @JvmField val deeplink: String
)
