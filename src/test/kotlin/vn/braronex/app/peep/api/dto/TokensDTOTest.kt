/*
 * Checks that Gson fills TokensDTO from the API's snake_case JSON keys, that a key absent from the
 * JSON leaves its field null, and that the Robolectric application resolves the app's own string
 * resources.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.Gson
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TokensDTOTest {
    @Test
    fun mapsTheApiJsonNamesAndReadsTheAppResources() {
        val dto = Gson().fromJson("""{"access_token":"a1","token_expires_at":"2026-12-31"}""", TokensDTO::class.java)
        assertEquals("a1", dto.accessToken)
        // The JSON has no refresh_token key, so Gson leaves the field null.
        assertNull(dto.refreshToken)
        assertEquals("2026-12-31", dto.tokenExpiresAt)
        assertEquals("Peep", RuntimeEnvironment.getApplication().getString(R.string.app_name))
    }
}
