package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * APIから返されるPlayStoreのサブスクリプション状況
 */
data class PlayStoreStatusDTO(
    @SerializedName("play_store_subscription_billing_dialog_status")
    val status: PlayStoreStatusDetailDTO?
)
