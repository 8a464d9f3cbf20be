package app.peep.callback

import app.dispatch2.LambdaFunction1Dispatcher
import app.result.ResultBuilder
import app.story.ErrorMessageHandler
import vn.braronex.app.peep.api.entity.Story

/**
 * Callbacks of BranchStoryPresenter's requests, picked by [kind]. Kind 0 configures the loading of
 * a save slot (PUT choice_stories/{uuid}/save_data/{id}/load): once the slot is loaded the story
 * is opened again from its restored position (handed back to the cover), and an error is shown
 * as the screen's message.
 */
class BranchStoryLambda(
    private val presenter: BranchStoryPresenter,
    private val story: Story,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            else -> {
                val builder = value as ResultBuilder<Any>
                builder.onSuccess = { LambdaFunction1Dispatcher(presenter, 2).invoke(story) }
                builder.onError = ErrorMessageHandler(presenter, 1)
            }
        }
        return Unit
    }
}
