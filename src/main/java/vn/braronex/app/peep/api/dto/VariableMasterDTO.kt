package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Not a data class, so equality is by identity; only text can change after construction.
 */
class VariableMasterDTO(
    @b_2("uuid") val uuid: String?,
    @b_2("label") val label: String?,
    @b_2("variable") val variable:String?,
    @b_2("text") var text: String?
)
