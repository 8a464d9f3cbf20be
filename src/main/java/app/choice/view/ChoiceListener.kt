package app.choice.view

import vn.braronex.app.peep.api.entity.Choice
import vn.braronex.app.peep.api.entity.Question

/** Told which choice of a question was picked in a choice dialog. */
interface ChoiceListener {
    /** [isUnlimited] tells whether the account reads without limits (false without an account). */
    fun onChoiceSelected(question: Question, choice: Choice, position: Int, flag: Boolean, isUnlimited: Boolean)
}
