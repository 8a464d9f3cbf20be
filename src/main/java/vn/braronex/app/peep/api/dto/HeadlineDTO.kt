package vn.braronex.app.peep.api.dto

import gc.b_2

import java.util.ArrayList

/**
 * Both lists start null and have private setters, so outside code only reads them.
 */
class HeadlineDTO{
    @field:b_2("carousel")
    var carousel: ArrayList<CarouselDTO>? = null
        private set
    @field:b_2("sections")
    var sections: ArrayList<GenreDTO>? = null
        private set
}
