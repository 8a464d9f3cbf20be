/*
 * Gson fills the read history from a "stories" array of StoryDTO objects.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class ReadHistoryDTO {
    @SerializedName("stories")
    var readHistories: java.util.ArrayList<StoryDTO>? = null
        /**
         * Other code can only read the list; Gson writes the backing field by reflection, and the
         * list stays null when "stories" is absent.
         */
        private set
}
