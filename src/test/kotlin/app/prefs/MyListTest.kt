package app.prefs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/**
 * C2 My List: adding a story (PUT stories/{id}/favorite), removing it (DELETE) and hiding it (POST
 * unfavorite) through the app's story repository; the server's list is read back each time.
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
    fun addThenRemoveReadsBack() {
        signIn()
        val added = stories.getStoryState(105, true).blockingGet()
        assertEquals(105, added.id)
        assertTrue(added.isInMyList)
        assertEquals(listOf(105), myList())

        stories.deleteStoryProgress(105).blockingGet()
        assertTrue(myList().isEmpty())
    }

    @Test
    fun hideTakesTheStoryOffTheList() {
        signIn()
        stories.getStoryState(101, true).blockingGet()
        stories.getStoryState(105, true).blockingGet()
        stories.deleteChapterRecord(101).blockingGet()
        assertEquals(listOf(105), myList())
    }

    @Test
    fun removingAStoryNotInTheListIsRefused() {
        signIn()
        val errors = stories.deleteStoryProgress(105).test().errors()
        assertEquals(404, (errors.single() as HttpException).code())
        assertFalse(myList().contains(105))
    }
}
