/*
 * Gson model linking a variable master uuid to text that stays mutable after parsing.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class VariableDTO(
    @SerializedName("choice_story_group_variable_master_uuid") val uuid: String?,
    @SerializedName("text") var text: String?
)
