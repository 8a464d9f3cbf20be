package eventbus

import app.event.EventMessage
import app.mvp.Presenter
import io.reactivex.functions.Consumer

/**
 * Bus subscriber that hands every message to a presenter's handleEvent.
 */
class PresenterEventSource(private val presenter: Presenter<*>) : Consumer<EventMessage> {

    override fun accept(message: EventMessage) {
        presenter.handleEvent(message.key, message.data)
    }
}
