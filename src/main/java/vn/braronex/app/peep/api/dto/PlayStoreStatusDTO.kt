package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * APIから返されるPlayStoreのサブスクリプション状況
 */
data class PlayStoreStatusDTO(
    @b_2("play_store_subscription_billing_dialog_status")
    val status: PlayStoreStatusDetailDTO?
)
