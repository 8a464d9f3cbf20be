package genreselect

import vn.braronex.app.peep.api.entity.GenreFavourite

/**
 * Told when a genre is picked.
 */
interface GenreSelectListener {
    fun onGenreSelected(genre: GenreFavourite)
}
