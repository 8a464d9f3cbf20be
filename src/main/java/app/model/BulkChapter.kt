/*
 * One chapter's access, price and selection state for bulk buying; only isSelected can change
 * after construction.
 */
package app.model

data class BulkChapter(
    val id: Int,
    val title: String,
    val isOpened: Boolean,
    val isFree: Boolean,
    val isRentaling: Boolean,
    val didPurchase: Boolean,
    val numRequiredStars: Int,
    @JvmField
    val selectable: Boolean,
    val rentalExpiresAt: Long,
    @JvmField
    var isSelected: Boolean
) {
    /**
     * Reads selectable as it is and does not look at isSelected.
     */
    val isSelectable: Boolean
        get() = selectable

    val chapterId: Int
        get() = id
}
