package vn.braronex.app.peep.api.dto

import gc.b_2

import java.io.Serializable

/**
 * Serializable; its Int? and String? fields serialize directly.
 */
data class BackgroundMusicDTO(
    @b_2("id")
    val id: Int?,
    @b_2("url")
    val url: String?
): Serializable
