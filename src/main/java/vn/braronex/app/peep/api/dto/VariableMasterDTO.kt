/*
 * Gson model of a variable definition with uuid, label and variable; only text can be reassigned.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class VariableMasterDTO(
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("variable") val variable:String?,
    @SerializedName("text") var text: String?
)
