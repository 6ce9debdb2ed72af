/*
 * Round-trips a Token and the chosen TokenType through SharedPreferencesPermanentProvider, backed
 * by a real SharedPreferences file under Robolectric; each test writes with sync = true before
 * reading back.
 */
package ua.com.renritra.data.local

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Application
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.renritra.data.local.sharedpreferences.SharedPreferencesPermanentProvider
import ua.com.renritra.domain.models.auth.Token
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPreferencesPermanentProviderTest {

    private val prefs = RuntimeEnvironment.getApplication()
        .getSharedPreferences("permanent-test", Context.MODE_PRIVATE)
    private val provider = SharedPreferencesPermanentProvider(prefs)

    /**
     * The two dates sit 3_600_000 ms apart, which matches the 3600 passed just before them.
     */
    private val token = Token("access-1", "bearer", "refresh-1", "rider", 3600, Date(2_000_000_000_000), Date(1_999_996_400_000), "uid-7")

    @Test
    fun tokenIsStoredEncryptedAndReadBackUntilRemoved() {
        provider.saveToken(token, sync = true)

        // Scans every stored value for the raw access string, so saving must write it in an
        // encoded form that getToken still turns back into an equal Token.
        assertFalse(prefs.all.values.any { it.toString().contains("access-1") })
        assertEquals(token, provider.getToken())

        provider.removeToken()
        assertNull(provider.getToken())
    }

    @Test
    fun currentTokenIsUnsetUntilChosen() {
        assertNull(provider.getCurrentToken())
        provider.setCurrentToken(TokenType.TOKEN_CORPORATE, sync = true)
        assertEquals(TokenType.TOKEN_CORPORATE, provider.getCurrentToken())
    }
}
