/*
 * Carries a nullable title and body from JSON and implements java.io.Serializable, so an instance
 * can go through Java serialization.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MaintenanceInfoDTO(
        @SerializedName("title") val title: String?,
        @SerializedName("body") val body: String?
) : Serializable
