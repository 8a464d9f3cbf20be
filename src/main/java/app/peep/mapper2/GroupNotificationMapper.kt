package app.peep.mapper2

import vn.braronex.app.peep.api.entity.GroupNotification

/** The notices of a story and of the notice list, as the response mappers build them. */
object GroupNotificationMapper {

    /** A story's notices when the response has none. */
    @JvmField
    val defaultGroupNotification = GroupNotification(emptyList(), emptyList())
}
