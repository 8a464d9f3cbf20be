package app.bonus

import app.callback2.StoryListLambda
import app.chapter.actions.NovelReadingPresenter

/**
 * A quest bonus could not be claimed. When the claim was asked for on the way to the next chapter
 * ([toNextChapter]), the quest dialog is closed all the same (StoryListLambda's case for this
 * presenter).
 */
class BonusErrorCallback(
    private val toNextChapter: Boolean,
    private val presenter: NovelReadingPresenter
) : (Int, String) -> Unit {

    override fun invoke(code: Int, message: String) {
        StoryListLambda(toNextChapter, presenter).invoke(code)
    }
}
