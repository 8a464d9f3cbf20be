/*
 * Receives genres with a 0 or 1 dark-mode flag, and refreshes on request.
 */
package app.onboarding

import app.mvp.View2
import vn.braronex.app.peep.api.entity.GenreFavourite

interface GenreFavouriteView : View2 {
  fun showGenreFavourites(darkMode : Int, genreFavourites : ArrayList<GenreFavourite>)
  fun onRefresh()
}
