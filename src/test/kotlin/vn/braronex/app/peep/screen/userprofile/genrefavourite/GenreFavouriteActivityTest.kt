package vn.braronex.app.peep.screen.userprofile.genrefavourite

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.AppContainer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import jp.peep.app.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Launch

/**
 * H14 Favourite genres (no screen of the app opens it; it starts on its own): the genres are
 * listed with the account's one marked, and a tapped genre is saved as the account's (PATCH
 * me/profile) and marked.
 */
@RunWith(RobolectricTestRunner::class)
class GenreFavouriteActivityTest {

    private fun marked(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
        .filter { it.findViewById<View>(R.id.iv_selected).visibility == View.VISIBLE }
        .map { it.findViewById<TextView>(R.id.tv_genre_title).text.toString() }

    @Test
    fun theGenresAreListedAndATappedOneIsSavedAndMarked() {
        Launch.toHome()
        val activity = Robolectric.buildActivity(GenreFavouriteActivity::class.java).setup().get()
        val list = activity.vGenres
        shadowOf(Looper.getMainLooper()).idle()
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_genre_title).text.toString() }
        assertEquals(listOf("Romance", "Fantasy", "Mystery", "Horror", "Comedy"), titles)
        assertEquals(emptyList<String>(), marked(list))

        list.getChildAt(2).findViewById<View>(R.id.rl_genre_selected).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("mystery", AppContainer.accountApi().fetchCurrentUser().blockingGet().favouriteGenreInfo.genre)
        assertEquals(listOf("Mystery"), marked(activity.vGenres))
    }
}
