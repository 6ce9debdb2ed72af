/*
 * Runs AppPreferences on a real SharedPreferences file under Robolectric, so each write goes
 * through the stored map that the test also inspects. Each test expects its value to be unset at
 * first, then sets it and reads it back.
 */
package app.preferences3

import android.app.Application
import android.content.Context
import auth3.Token
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ua.com.renritra.data.local.TokenType
import java.util.Date

/** The stored session the start reads: the token, the current token type and the base URL. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPreferencesTest {

    private val prefs = RuntimeEnvironment.getApplication()
        .getSharedPreferences("app-prefs-test", Context.MODE_PRIVATE)
    /**
     * getAppBaseUrl returns this URL until setAppBaseUrl stores another one.
     */
    private val appPreferences = AppPreferences(prefs, "http://127.0.0.1:1/")

    /**
     * The two dates differ by 3,600,000 ms, which is 3600 s and matches the 3600 passed before
     * them. Only isTaxiDriver varies between calls.
     */
    private fun token(isTaxiDriver: Boolean) = Token(
        "access-1", "bearer", "refresh-1", "rider", 3600, Date(2_000_000_000_000),
        Date(1_999_996_400_000), "uid-7", false, isTaxiDriver, "42"
    )

    @Test
    fun storedTokenIsEncryptedReadBackAndCleared() {
        assertNull(appPreferences.token)
        assertFalse(appPreferences.hasValidToken())

        appPreferences.setToken(token(isTaxiDriver = true), true)
        // No stored value contains the raw access token, yet the token getter returns it intact.
        assertFalse(prefs.all.values.any { it.toString().contains("access-1") })
        assertEquals("access-1", appPreferences.token?.accessToken)
        // hasValidToken turns true as soon as a token is set.
        assertTrue(appPreferences.hasValidToken())

        appPreferences.clearToken()
        // After clearToken the token reads back as null again.
        assertNull(appPreferences.token)
    }

    @Test
    fun currentTokenTypeIsUnsetUntilChosen() {
        assertNull(appPreferences.getCurrentTokenType())
        appPreferences.setCurrentTokenType(TokenType.TOKEN_CORPORATE, true)
        assertEquals(TokenType.TOKEN_CORPORATE, appPreferences.getCurrentTokenType())
    }

    @Test
    fun baseUrlFallsBackToTheDefaultUntilSet() {
        assertEquals("http://127.0.0.1:1/", appPreferences.getAppBaseUrl())
        appPreferences.setAppBaseUrl("http://127.0.0.1:2/")
        assertEquals("http://127.0.0.1:2/", appPreferences.getAppBaseUrl())
    }
}
