package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Every part may be null, including an empty response with no read methods.
 */
data class ReadMethodsAndCurrencyDTO(
    @b_2("read_methods")
    val readMethods: List<ReadMethodDTO>?,
    @b_2("currency")
    val currency: CurrencyDTO?,
    @b_2("banner")
    val banner: BannerInfoDTO?
)
