/*
 * Metric kinds that the API names by string.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Each constant's SerializedName matches its type value, so Gson and the type property use the
 * same string; Gson reads an unknown string as null.
 */
enum class TYPE(val type: String) {
    @SerializedName("sum_logins")
    LOGIN("sum_logins"),
    @SerializedName("completed_chapter_count")
    CHAPTER("completed_chapter_count"),
    @SerializedName("click")
    CLICK("click"),
    @SerializedName("sum_payments")
    SUMPAYMENTS("sum_payments"),
    @SerializedName("gacha")
    GACHA("gacha");
}
