package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Every field is nullable, including both URLs, so check each one before using it.
 */
data class DataCollabDTO (
    @b_2("image_url")
    val imageUrl: String?,

    @b_2("company")
    val company: String?,

    @b_2("url")
    val url: String?
)
