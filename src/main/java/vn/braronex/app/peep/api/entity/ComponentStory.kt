package vn.braronex.app.peep.api.entity

/**
 * A titled story section shown after a chapter or on a cover page.
 */
data class ComponentStory(
    @JvmField val type: String,
    @JvmField val title: String,
    @JvmField val stories: List<Story>,
    @JvmField val isHighlighted: Boolean
)
