package app.model

/**
 * A data class, so equality and hashing use all four fields.
 */
data class ItemKeyword(val id: Int, val title: String, @JvmField val linkUrl:String, val isHighlighted:Boolean) {

}
