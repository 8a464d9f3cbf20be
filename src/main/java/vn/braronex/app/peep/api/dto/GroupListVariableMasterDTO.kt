package vn.braronex.app.peep.api.dto

import gc.b_2

import java.util.ArrayList

/**
 * Shares its tag with GroupListVariableDTO but holds VariableMasterDTO elements.
 */
class GroupListVariableMasterDTO (
    @field:b_2("choice_story_group_variables")
    val variableList: ArrayList<VariableMasterDTO>
)
