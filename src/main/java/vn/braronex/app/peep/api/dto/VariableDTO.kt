package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Not a data class, so equality is by identity; text is mutable after construction.
 */
class VariableDTO(
    @b_2("choice_story_group_variable_master_uuid") val uuid: String?,
    @b_2("text") var text: String?
)
