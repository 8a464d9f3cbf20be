package app.chapter.screen

import vn.braronex.app.peep.api.entity.Question

/**
 * Hears the questions of a chapter row: a question of chapter [chapterUuid] was answered or picked.
 */
interface QuestionResultListener {
    fun onQuestionAnswered(question: Question, chapterUuid: String)
}
