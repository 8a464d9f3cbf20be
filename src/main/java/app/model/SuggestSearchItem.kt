/*
 * One immutable suggestion entry with its display name, target uri and image URL.
 */
package app.model

data class SuggestSearchItem(
    val name: String,
    val uri: String,
    val imageUrl:String
)
