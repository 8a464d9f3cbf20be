package vn.braronex.app.peep.screen.toppage

/**
 * The genre kind analytics events carry for a story: its key is the "genre" value.
 */
enum class Genre(val key: String) {
    Main("comic"),
    Sub("novel"),
}
