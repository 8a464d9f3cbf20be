package vn.braronex.app.peep.api.dto

import gc.b_2
import java.io.Serializable

/**
 * Serializable; every field is a nullable primitive wrapper or String.
 */
data class NovelCharacterDTO(
    @b_2("character_id")
    val id: Int?,
    @b_2("is_focused")
    val isFocused: Boolean?,
    @b_2("appearance_effect")
    val appearanceEffect: String?,
    @b_2("exit_effect")
    val exitEffect: String?,
    @b_2("icon_displayable")
    val iconDisplayable: Boolean?
) : Serializable
