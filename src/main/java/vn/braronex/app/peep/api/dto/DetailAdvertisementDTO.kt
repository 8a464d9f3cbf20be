package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * This is a plain class, not data, so equals and hashCode compare identity rather than field
 * values.
 */
class DetailAdvertisementDTO(
    @b_2("id")
    val id: Int?,
    @b_2("title")
    val title: String?,
    @b_2("display_type")
    val displayType: String?,
    @b_2("resource_url")
    val resourceUrl: String?,
    @b_2("deeplink")
    val deeplink: String?,
    @b_2("button_text")
    val buttonText: String?,
    @b_2("story")
    val story: StoryDTO?
)
