package vn.braronex.app.peep.api.dto

import gc.b_2

data class UpdateDeviceTokenDTO(
    @b_2("token") val deviceToken: DeviceTokenDTO?
)
