/*
 * Maps a JSON object holding two icon URLs, a list of bonus entries and one rent-chapter entry.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor, and Gson then
 * keeps these defaults for keys missing from the JSON.
 */
data class VideoAdCountDTO(
    @SerializedName("star_home_icon_url") val starHomeIconUrl: String? = null,
    @SerializedName("rental_ticket_home_icon_url") val rentalTicketHomeIconUrl: String? = null,
    @SerializedName("get_bonuses") val getBonus: List<GetBonusDTO> = listOf(),
    @SerializedName("rent_chapter") val rentChapter: GetBonusDTO? = null,
)
