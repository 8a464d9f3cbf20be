package vn.braronex.app.peep.api.entity

/**
 * A story referred to from another one (the default choice story).
 */
data class SimpleStory(
    @JvmField val story: Story
) {
    fun toStory(): Story {
        return story
    }
}
