package tracking

import app.event.EventBusHolder
import app.event.EventMessage
import app.model.UserProfile

/**
 * Tells the open screens what the server changed. Account updates put between [begin] and
 * [commit] go out together, as the account event (0, listOf(account, refresh)) on the shared bus;
 * [putMarker] keeps the chapter last saved as each story's marker.
 */
object AccountSync {
    private val pending = ArrayList<EventMessage>()

    /** The story ids and the chapter ids their saved markers point at. */
    val markers: MutableMap<Int, Int> = HashMap()

    fun begin() {
        pending.clear()
    }

    fun putAccount(account: UserProfile, refresh: Boolean) {
        pending.add(EventMessage(0, listOf(account, refresh)))
    }

    fun commit() {
        var holder = EventBusHolder.instance
        if (holder == null) {
            holder = EventBusHolder()
            EventBusHolder.instance = holder
        }
        for (message in pending) {
            holder.bus.post(message)
        }
        pending.clear()
    }

    fun putMarker(storyId: Int, chapterId: Int) {
        markers[storyId] = chapterId
    }
}
