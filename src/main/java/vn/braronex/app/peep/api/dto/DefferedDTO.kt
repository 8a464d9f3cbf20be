/*
 * Gson model of deferred data: an identifier, an integer lat value, the app, OS and SDK versions,
 * a timestamp kept as a string, and a campaign name, all nullable.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class DefferedDTO(
    @SerializedName("rdid")
    val rdid: String?,
    @SerializedName("lat")
    val lat: Int?,
    @SerializedName("app_version")
    val appVersion: String?,
    @SerializedName("os_version")
    val osVersion: String?,
    @SerializedName("sdk_version")
    val sdkVersion: String?,
    @SerializedName("timestamp")
    val timestamp: String?,
    @SerializedName("campaign_name")
    val campaignName: String?
)
