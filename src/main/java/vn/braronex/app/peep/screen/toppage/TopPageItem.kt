package vn.braronex.app.peep.screen.toppage

/**
 * The two top pages of the home screen. type is the home_type the API takes for the page,
 * genre the value analytics events carry.
 */
sealed class TopPageItem(val type: String, val genre: String) {

    /** The genre under the name the branch novel cover reads. */
    val value: String get() = genre

    object Manga : TopPageItem("comic", "manga")

    object Novel : TopPageItem("novel", "novel")
}
