package dialog

import vn.braronex.app.peep.api.entity.Choice
import vn.braronex.app.peep.api.entity.Question

/** What the novel reader's choice dialogs (OptionDialog, DialogChoiceBranchNovelImage) report. */
interface ChoiceDialogListener {
    /** [choice] of [question] was taken at the reader's balloon [chapterPosition]; [isUnlimited] readers take it without asking. */
    fun onChoiceSelected(question: Question, choice: Choice, chapterPosition: Int, isPaid: Boolean, isUnlimited: Boolean)

    /** The balloon to show changed; [lockable] when it must be bought first. */
    fun onBalloonChanged(lockable: Boolean, balloonId: String?, numOpenBalloon: Int, isPaid: Boolean)
}
