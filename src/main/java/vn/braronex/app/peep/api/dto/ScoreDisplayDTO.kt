/*
 * Holds a score read from JSON by Gson, which matches each snake_case key given in SerializedName
 * to its camelCase field.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves its field null.
 */
data class ScoreDisplayDTO(
    @SerializedName("current_parameter")
    val currentParameter: Int?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("min_parameter")
    val minParameter: Int?,
    @SerializedName("max_parameter")
    val maxParameter: Int?,
    @SerializedName("first_end_name")
    val firstEndName: String?,
    @SerializedName("second_end_name")
    val secondEndName: String?,
    @SerializedName("threshold")
    val threshold: Int?
)
