package app.model

/**
 * A data class, so equality and hashing use all four fields.
 */
data class ItemKeyword(val id: Int, val title: String, @JvmField val linkUrl:String, val isHighlighted:Boolean) {
    // j4
    /** The keyword's id, as the link area's click callback logs it. */
    @JvmField
    val keyword: Int = id

}
