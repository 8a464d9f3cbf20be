package vn.braronex.app.peep.api.entity

/**
 * A titled list of stories on a cover page; key says which list it is.
 */
data class Component(
    @JvmField val title: String,
    @JvmField val key: String,
    @JvmField val stories: MutableList<Story>
)
