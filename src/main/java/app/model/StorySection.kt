/*
 * A plain section that passes all six of its arguments straight to BaseSection.
 */
package app.model

import vn.braronex.app.peep.api.entity.Story

class StorySection constructor(
    link: String, type: String, title: String,
    stories: ArrayList<Story>, color: String, banner: HomeItemBanner?)
    : BaseSection(link, type, title, stories, color, banner) {
}
