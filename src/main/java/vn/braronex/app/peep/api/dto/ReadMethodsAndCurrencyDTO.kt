/*
 * Bundles the read methods with currency and banner info from one response; Gson leaves any
 * missing key null, so callers check each field.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ReadMethodsAndCurrencyDTO(
    @SerializedName("read_methods")
    val readMethods: List<ReadMethodDTO>?,
    @SerializedName("currency")
    val currency: CurrencyDTO?,
    @SerializedName("banner")
    val banner: BannerInfoDTO?
)
