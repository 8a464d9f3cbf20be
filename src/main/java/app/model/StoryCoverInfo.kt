package app.model

import vn.braronex.app.peep.api.entity.Story

/** A story with the title its cover is shown under. */
class StoryCoverInfo(
    @JvmField val title: String,
    @JvmField val story: Story,
)
