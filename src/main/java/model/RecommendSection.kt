package model

import app.model.BaseSection
import app.model.HomeItemBanner
import vn.braronex.app.peep.api.entity.Story

/**
 * A story list section of a top page (recommendations and the other story lists).
 */
class RecommendSection(
    link: String,
    type: String,
    title: String,
    stories: ArrayList<Story>,
    color: String,
    banner: HomeItemBanner?,
) : BaseSection(link, type, title, stories, color, banner)
