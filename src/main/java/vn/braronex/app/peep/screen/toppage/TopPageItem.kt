package vn.braronex.app.peep.screen.toppage

/**
 * The two top pages of the home screen. type is the home_type the API takes for the page,
 * genre the value analytics events carry.
 */
sealed class TopPageItem(val type: String, val genre: String) {

    object Manga : TopPageItem("comic", "manga")

    object Novel : TopPageItem("novel", "novel")
}
