package vn.braronex.app.peep.api.dto

import gc.b_2

import java.io.Serializable
import java.util.ArrayList

/**
 * genreTags is a concrete ArrayList, which implements Serializable, not a plain List.
 */
data class AuthorInfoDTO(
    @b_2("author_name")
    val authorName: String?,
    @b_2("description")
    val description: String?,
    @b_2("icon_url")
    val iconURL: String?,
    @b_2("genre_tags")
    val genreTags: ArrayList<GenreItemDTO>?,
    @b_2("twitter_link")
    val twitterLink: String?
) : Serializable
