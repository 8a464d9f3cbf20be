package session

import vn.braronex.app.peep.api.entity.Story

/**
 * The story of the reading screen that is open; a new story screen starts without one.
 */
object ReadingSession {
    @JvmField
    var current: Story? = null
}
