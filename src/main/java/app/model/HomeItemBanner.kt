/*
 * Immutable banner with image URL, width, height and a link exposed to Java as a field.
 */
package app.model

data class HomeItemBanner(
    val id: Int,
    val type: String,
    @JvmField
    val link: String,
    val bannerUrl: String,
    val bannerWidth: Int,
    val bannerHeight:Int
)
