package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * The publish date stays a raw string and is never parsed here.
 */
class NotificationPeepDTO(
    @b_2("page_title")
    val pageTitle: String?,
    @b_2("url")
    val url: String?,
    @b_2("publish_date")
    val publishDate: String?
)
