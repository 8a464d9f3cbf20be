/*
 * Plain holder for a single non-null BannerStory, with no JSON mapping.
 */
package vn.braronex.app.peep.api.dto

data class BannerReadStory(
    val bannerStory: BannerStory
)
