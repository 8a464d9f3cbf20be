package vn.braronex.app.peep.api.dto

import gc.JsonName

/**
 * Uses the field annotation target like LoginResponseDTO; newlyCreated may be null, not only true
 * or false.
 */
class MetaDTO(
        @field:JsonName("newly_created") val newlyCreated: Boolean?
)
