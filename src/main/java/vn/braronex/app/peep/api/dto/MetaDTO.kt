/*
 * Holds the nullable newly_created flag, with the annotation placed on the backing field.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class MetaDTO(
        @field:SerializedName("newly_created") val newlyCreated: Boolean?
)
