package vn.braronex.app.peep.api.dto

import gc.b_2

import java.util.ArrayList

/**
 * Same tag as GroupListVariableMasterDTO but holds VariableDTO; the list is non-null.
 */
class GroupListVariableDTO(
    @field:b_2("choice_story_group_variables") val variable: ArrayList<VariableDTO>,
)
