package diff

import androidx.recyclerview.widget.DiffUtil
import vn.braronex.app.peep.api.entity.ChapterListItem

/**
 * Compares two chapter lists: a chapter is the same item when its id is, and unchanged when it is
 * equal and the free-until time of the list ([oldFreeUntil], [newFreeUntil]) did not change.
 */
class ChapterDiffCallback(
    private val oldFreeUntil: Long,
    private val newFreeUntil: Long,
    private val oldChapters: List<ChapterListItem>,
    private val newChapters: List<ChapterListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldChapters.size

    override fun getNewListSize(): Int = newChapters.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldChapters[oldItemPosition].id == newChapters[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldFreeUntil == newFreeUntil && oldChapters[oldItemPosition] == newChapters[newItemPosition]
}
