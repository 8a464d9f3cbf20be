package app.util

import vn.braronex.app.peep.api.ApiClient

/**
 * The URL of an image that belongs to a story (a quest's image, a cover): the API gives a full URL,
 * used as it is; a bare file name is the story's own file, under its folder on the API host.
 */
object AnalyticsUtils {

    @JvmStatic
    fun resolveImageUrl(imageUrl: String, storyUuid: String?): String =
        if (imageUrl.contains("://") || storyUuid.isNullOrEmpty()) {
            imageUrl
        } else {
            (ApiClient.baseUrlSetting() ?: ApiClient.DEFAULT_BASE_URL) + "stories/" + storyUuid + "/" + imageUrl.trimStart('/')
        }

    // A cover image's URL, as the DTO mapper names it.
    @JvmStatic
    fun buildCoverUrl(imageUrl: String, storyUuid: String?): String = resolveImageUrl(imageUrl, storyUuid)
}
