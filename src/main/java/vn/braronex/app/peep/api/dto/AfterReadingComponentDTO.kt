/*
 * Gson wrapper for the list under "components"; the list itself may be null.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class AfterReadingComponentDTO(
    @SerializedName("components")
    val components: List<ComponentDTO>?
)
