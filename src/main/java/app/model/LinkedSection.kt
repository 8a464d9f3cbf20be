package app.model

import vn.braronex.app.peep.api.entity.Story

// The banner argument is accepted but not passed on; the section is built with the genre banner only.
class LinkedSection(link: String, type: String, title: String?, stories: ArrayList<Story>?, color: String?, banner: HomeItemBanner?, genreBanner: GenreBannerInfo?) : BaseSection(link, type, title, stories, color, null, genreBanner)
