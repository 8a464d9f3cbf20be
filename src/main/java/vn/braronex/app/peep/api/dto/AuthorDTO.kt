/*
 * Serializable Gson wrapper holding the nullable author profile from the "author_profile" key.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AuthorDTO(
    @SerializedName("author_profile")
    val authorProfile: AuthorInfoDTO?
): Serializable
