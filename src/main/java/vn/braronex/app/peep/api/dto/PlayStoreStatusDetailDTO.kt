package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Whether the subscription billing dialog is to be shown; null when the key is absent.
 */
data class PlayStoreStatusDetailDTO(
    @SerializedName("is_dialog") val isDialog: Boolean?
)
