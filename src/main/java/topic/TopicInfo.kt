package topic

/**
 * The topic a story list belongs to: its title and description.
 */
class TopicInfo(
    @JvmField val title: String,
    @JvmField val description: String
)
