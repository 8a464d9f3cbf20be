package storylist

import vn.braronex.app.peep.api.entity.Story

/** A list of stories as its rows' taps see it. */
interface ItemCallback {
    fun onItemClicked(story: Story)
}
