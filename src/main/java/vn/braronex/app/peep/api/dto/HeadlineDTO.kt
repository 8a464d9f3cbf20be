/*
 * Holds the headline carousel and genre sections; each list stays null until Gson fills it.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class HeadlineDTO{
    @field:SerializedName("carousel")
    var carousel: ArrayList<CarouselDTO>? = null
        /**
         * The private setter stops outside code from assigning, while Gson writes the backing
         * field through reflection.
         */
        private set
    @field:SerializedName("sections")
    var sections: ArrayList<GenreDTO>? = null
        private set
}
