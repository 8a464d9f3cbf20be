/*
 * Holds two nullable chapter counts, normal and new-user, and implements java.io.Serializable so
 * standard Java serialization can write it.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FreeChaptersInfoDTO(
    @SerializedName("normal") val normal: Int?,
    @SerializedName("new_user") val newUser: Int?
) : Serializable
