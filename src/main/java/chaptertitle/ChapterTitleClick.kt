package chaptertitle

import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.screen.story.chapterslist.ChaptersListActivity

/**
 * Tap on a chapter of a chapter list; [kind] picks the action and [target] must have the type
 * that kind expects.
 */
class ChapterTitleClick(private val target: Any, private val kind: Int) : (ChapterListItem) -> Unit {

    override fun invoke(chapter: ChapterListItem) {
        when (kind) {
            // A chapter of the full chapter list was picked.
            21 -> (target as ChaptersListActivity).onChapterItemSelected(chapter)
        }
    }
}
