package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * The token is held under the key "body" but exposed as value.
 */
data class DeviceTokenDTO(
    @b_2("body") val value: String?
)
