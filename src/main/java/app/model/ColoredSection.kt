/*
 * Adds nothing to BaseSection and passes all six arguments, including the nullable banner,
 * straight to it.
 */
package app.model

import vn.braronex.app.peep.api.entity.Story

class ColoredSection(link: String, type: String, title: String, stories: ArrayList<Story>, color: String, banner: HomeItemBanner?) : BaseSection(link, type, title, stories, color, banner)
