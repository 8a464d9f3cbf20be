/*
 * Holds a character id from character_id, a focus flag, appearance and exit effect strings and an
 * icon-display flag, all nullable; implements Serializable.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NovelCharacterDTO(
    @SerializedName("character_id")
    val id: Int?,
    @SerializedName("is_focused")
    val isFocused: Boolean?,
    @SerializedName("appearance_effect")
    val appearanceEffect: String?,
    @SerializedName("exit_effect")
    val exitEffect: String?,
    @SerializedName("icon_displayable")
    val iconDisplayable: Boolean?
) : Serializable
