/*
 * Wraps the variables listed under key choice_story_group_variables as VariableDTO items.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class GroupListVariableDTO(
    @field:SerializedName("choice_story_group_variables") val variable: ArrayList<VariableDTO>,
)
