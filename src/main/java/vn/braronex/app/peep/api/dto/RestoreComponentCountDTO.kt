/*
 * Maps the JSON keys mylist and read_histories onto the differently named myListCount and
 * historyCount.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class RestoreComponentCountDTO(
    @SerializedName("mylist")        val myListCount: Int?,
    @SerializedName("read_histories") val historyCount: Int?,
)
