package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * The key "will_notify_update" maps to notification; a Boolean? has three states: null, true and
 * false.
 */
data class FavoriteStoriesNotificationDTO(
    @b_2("will_notify_update") val notification: Boolean?
)
