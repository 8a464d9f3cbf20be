package dialog

import vn.braronex.app.peep.api.entity.Choice
import vn.braronex.app.peep.api.entity.Question

/**
 * What a branch cover hears from its chapter list: a choice taken in a question, a group of
 * choices picked, and a request to load the list again.
 */
interface Repositories {
    fun onChoiceSelected(question: Question, choice: Choice, choiceIndex: Int, openVideoActivity: Boolean, isMainStory: Boolean)

    fun onGroupSelected(groupUuid: String)

    fun onRetryRequested()
}
