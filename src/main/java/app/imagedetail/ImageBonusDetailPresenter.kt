package app.imagedetail

/** The bonus image page's presenter as its button sees it. */
interface ImageBonusDetailPresenter {
    /** The page's button was tapped. */
    fun onClick()
}
