package vn.braronex.app.peep.api.dto

import gc.JsonName

import java.io.Serializable

/**
 * Serializable holds because both properties are Strings, which are serializable themselves.
 */
data class MaintenanceInfoDTO(
        @JsonName("title") val title: String?,
        @JsonName("body") val body: String?
) : Serializable
