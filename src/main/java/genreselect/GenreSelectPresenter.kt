package genreselect

import app.mvp.Presenter
import vn.braronex.app.peep.api.entity.GenreFavourite

interface GenreSelectPresenter : Presenter<GenreSelectView> {
    /** Saves [genre] as the favourite genre of the profile, then moves to the next step. */
    fun selectGenre(genre: GenreFavourite)

    /** Moves the tutorial to its next page. */
    fun goToNextStep()
}
