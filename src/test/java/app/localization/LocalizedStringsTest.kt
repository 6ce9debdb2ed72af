/*
 * Checks that, with no localised resource set loaded, both the getStringL extension and
 * LocalizedStrings.getLocalizedString give the same text as Context.getString for one string id.
 */
package app.localization

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ua.com.renritra.R

@RunWith(RobolectricTestRunner::class)
// EvrivelApp, the manifest's application, is not in the build yet.
@Config(application = android.app.Application::class)
class LocalizedStringsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun withoutLocalisedResourcesTheAppsOwnStringIsUsed() {
        // Taking the expected text from the platform lookup keeps the test independent of the
        // string's wording and of the test locale.
        val expected = context.getString(R.string.common_confirm)

        assertEquals(expected, context.getStringL(R.string.common_confirm))
        assertEquals(expected, LocalizedStrings.getLocalizedString(context, R.string.common_confirm))
    }
}
