/*
 * Outer wrapper whose only content is the nullable per-user payload under the home key.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class HomeUserDTO(
    @SerializedName("home") val home: HomeUserItemDTO? = null
)
