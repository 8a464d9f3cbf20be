package app.chapter.screen

import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.Question

/**
 * Hears about the chapter list's questions and chapters. Screens leave empty what they have no use
 * for.
 */
interface QuestionChapterListener {
    /** An answer was picked for a chapter's question; [answer] names what was chosen. */
    fun onQuestionAnswered(question: Question?, answer: String?) {}

    /** A chapter was picked in the list. */
    fun onChapterItemSelected(chapter: ChapterListItem) {}

    /** A chapter already read was tapped. */
    fun onReadChapter(chapter: ChapterListItem) {}
}
