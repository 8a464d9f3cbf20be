package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * A plain class; detailAdvertisementDTO may be null and must be checked.
 */
class AdvertisementDTO(
    @b_2("advertisement")
    val detailAdvertisementDTO: DetailAdvertisementDTO?
)
