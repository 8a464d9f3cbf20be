package genreselect

import android.view.View
import vn.braronex.app.peep.screen.setting.selectgenre.GenreSelectFragment

/**
 * Skipping the genre step moves the tutorial on without saving a genre.
 */
class GenreSkipClickListener(private val fragment: GenreSelectFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.isLoading) return
        fragment.isLoading = true
        fragment.getPresenter().goToNextStep()
    }
}
