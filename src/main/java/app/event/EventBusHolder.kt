package app.event

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

/**
 * The app-wide event bus. Callers create the holder on first use and keep it in [instance], so
 * every poster and subscriber shares the same [bus].
 */
class EventBusHolder {

    @JvmField
    val bus = Bus()

    fun post(message: EventMessage) {
        bus.post(message)
    }

    /**
     * A publish subject: a message reaches only the subscribers present when it is posted.
     */
    class Bus {
        private val subject = PublishSubject.create<EventMessage>()

        fun post(message: EventMessage) {
            subject.onNext(message)
        }

        fun subscribe(consumer: Consumer<in EventMessage>): Disposable = subject.subscribe(consumer)
    }

    companion object {
        @JvmField
        var instance: EventBusHolder? = null
    }
}
