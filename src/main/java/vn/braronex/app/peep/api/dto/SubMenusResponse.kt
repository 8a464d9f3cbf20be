/*
 * Gson model whose nullable ranking list carries sub-menu entries.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class SubMenusResponse(
    @SerializedName("ranking")
    val ranking: List<SubMenuDTO>?
)
