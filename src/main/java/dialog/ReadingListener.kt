package dialog

import vn.braronex.app.peep.api.entity.Choice
import vn.braronex.app.peep.api.entity.Question

/**
 * Choices made on a branch novel finish screen: a question picked from the chapter list, or a
 * choice of a question.
 */
interface ReadingListener {
    fun onNovelPickItem(question: Question?, s: String?)

    fun onChoiceClicked(question: Question, choice: Choice, position: Int, isPremium: Boolean, skipConfirm: Boolean)
}
