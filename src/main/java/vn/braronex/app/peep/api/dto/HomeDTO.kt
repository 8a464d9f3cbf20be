/*
 * Gson shape of the home response, where homeItem stays null if the home list is missing.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class HomeDTO (
    @SerializedName("home")
    val homeItem: ArrayList<HomeItemDTO>? = null,
)
