package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * The URL list is nullable, so null and empty can differ.
 */
data class NextSoundDTO(
    @b_2("sound_urls")
    val soundUrls: List<String>?
)
