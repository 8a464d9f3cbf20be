package model

import app.model.BaseSection
import app.model.HomeItemBanner
import vn.braronex.app.peep.api.entity.Story

/**
 * The new-arrival section of a top page.
 */
class NewArrivalSection(
    link: String,
    type: String,
    title: String,
    stories: ArrayList<Story>,
    color: String,
    banner: HomeItemBanner?,
) : BaseSection(link, type, title, stories, color, banner)
