package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Timestamp is kept as a String and lat as a nullable Int, and neither is parsed here.
 */
data class DefferedDTO(
    @b_2("rdid")
    val rdid: String?,
    @b_2("lat")
    val lat: Int?,
    @b_2("app_version")
    val appVersion: String?,
    @b_2("os_version")
    val osVersion: String?,
    @b_2("sdk_version")
    val sdkVersion: String?,
    @b_2("timestamp")
    val timestamp: String?,
    @b_2("campaign_name")
    val campaignName: String?
)
