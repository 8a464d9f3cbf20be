package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Unlike the other DTOs, advertisementId is a non-null Int.
 */
class AdvertisementIdDTO(
    @b_2("advertisement_id")
    val advertisementId: Int
)
