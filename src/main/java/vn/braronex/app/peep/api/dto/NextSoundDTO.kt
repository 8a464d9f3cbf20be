/*
 * Holds a nullable list of sound URL strings read from sound_urls.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class NextSoundDTO(
    @SerializedName("sound_urls")
    val soundUrls: List<String>?
)
