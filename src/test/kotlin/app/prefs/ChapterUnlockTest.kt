package app.prefs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/**
 * C3 Unlock & read a chapter with coins: the server refuses a purchase the reader cannot pay for, or
 * of an unknown chapter. Unlocking from the cover: CoverUnlockTest.
 */
@RunWith(RobolectricTestRunner::class)
class ChapterUnlockTest {

    private val stories = StoryApiClient()

    private fun signIn() {
        val repository = AppRepository()
        repository.updateAccount(repository.fetchCurrentAccount().blockingGet(), false)
    }

    private fun contentsOf(chapterId: Int) = stories.getChapterDetailById(chapterId).blockingGet().contents

    @Test
    fun buyingWithTooFewStarsIsRefusedAndStaysLocked() {
        signIn()
        stories.getChapterBonus(1013).blockingGet()
        val errors = stories.getChapterBonus(1014).test().errors()
        assertEquals(400, (errors.single() as HttpException).code())
        assertTrue(contentsOf(1014).isEmpty())
    }

    @Test
    fun buyingAnUnknownChapterIsRefused() {
        signIn()
        val errors = stories.getChapterBonus(9999).test().errors()
        assertEquals(404, (errors.single() as HttpException).code())
    }
}
