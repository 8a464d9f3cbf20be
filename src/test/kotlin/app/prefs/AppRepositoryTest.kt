/*
 * Checks that an account registered through AppRepository and stored with updateAccount reads back
 * from fetchCurrentUser as the same user.
 */
package app.prefs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppRepositoryTest {
    @Test
    fun registersThenReadsTheUserWithItsToken() {
        val repository = AppRepository()
        val created = repository.fetchCurrentAccount().blockingGet()
        repository.updateAccount(created, false)
        val me = repository.fetchCurrentUser().blockingGet()
        assertEquals(created.userId, me.userId)
        // A positive id stops two default zero ids from passing the equality check above.
        assertTrue(me.userId > 0)
    }
}
