/*
 * Reads the same key, choice_story_group_variables, as GroupListVariableDTO, but into
 * VariableMasterDTO items.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class GroupListVariableMasterDTO (
    @field:SerializedName("choice_story_group_variables")
    val variableList: ArrayList<VariableMasterDTO>
)
