package app.prefs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/**
 * C2 My List: removing a story that is not in the reader's list (DELETE stories/{id}/favorite) is
 * refused. Adding, removing and hiding from the cover: CoverMyListTest.
 */
@RunWith(RobolectricTestRunner::class)
class MyListTest {

    private val stories = StoryApiClient()

    private fun signIn() {
        val repository = AppRepository()
        repository.updateAccount(repository.fetchCurrentAccount().blockingGet(), false)
    }

    /** The server's My List, as the app reads it (source 1 of listStoriesByAuthor). */
    private fun myList(): List<Int> = stories.listStoriesByAuthor(1).blockingGet().map { it.id }

    @Test
    fun removingAStoryNotInTheListIsRefused() {
        signIn()
        val errors = stories.deleteStoryProgress(105).test().errors()
        assertEquals(404, (errors.single() as HttpException).code())
        assertFalse(myList().contains(105))
    }
}
