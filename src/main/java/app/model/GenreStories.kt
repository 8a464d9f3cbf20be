package app.model

import topic.TopicInfo
import vn.braronex.app.peep.api.entity.Story

/**
 * One page of a "view all" list: the topic (when the list is a topic), the stories, the page
 * title and the API path that loads the next page.
 */
class GenreStories(
    @JvmField val topic: TopicInfo?,
    @JvmField val stories: List<Story>?,
    @JvmField val indexPageTitle: String,
    @JvmField val path: String
)
