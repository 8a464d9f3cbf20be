/*
 * Gson mapping of one bonus history entry, where all six fields are nullable.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * createdAt and expiresAt stay raw strings, and nothing here parses or compares them.
 */
data class BonusHistoryDTO(
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("expires_at")
        val expiresAt: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("text")
        val text: String?,
        @SerializedName("num")
        val num: Int?,
        @SerializedName("bonus_type")
        val bonusType: String?
)
