package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Reading code cannot reassign the list, and it stays null until filled.
 */
class ReadHistoryDTO {
    /**
     * The property name differs from its "stories" key, so search by key.
     */
    @b_2("stories")
    var readHistories: java.util.ArrayList<StoryDTO>? = null
        private set
}
