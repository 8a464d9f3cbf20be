/*
 * Gson-mapped author profile with name, description, icon URL, genre tags and Twitter link, all
 * nullable.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * genreTags is declared as ArrayList, a Serializable type, so serializing this object works only
 * if GenreItemDTO is Serializable too.
 */
data class AuthorInfoDTO(
    @SerializedName("author_name")
    val authorName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("icon_url")
    val iconURL: String?,
    @SerializedName("genre_tags")
    val genreTags: ArrayList<GenreItemDTO>?,
    @SerializedName("twitter_link")
    val twitterLink: String?
) : Serializable
