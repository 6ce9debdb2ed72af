/*
 * Builds EvrivelAppDataProvider on real local storage and checks that getAppUID creates, stores
 * and then reuses the device app UID. The regular and permanent preferences live in separate
 * files. Robolectric gives each test a fresh application, so each test starts with no stored UID.
 */
package ua.com.renritra.core

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ua.com.renritra.data.local.LocalDataStorageProvider
import ua.com.renritra.data.local.sharedpreferences.SharedPreferencesPermanentProvider
import ua.com.renritra.data.local.sharedpreferences.SharedPreferencesProvider

/**
 * The app UID that device registration and analytics send: made once, kept in the permanent
 * preferences, and a reset (all-zero) advertising id never becomes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EvrivelAppDataProviderTest {

    private val context = RuntimeEnvironment.getApplication()
    private val local = LocalDataStorageProvider(
        SharedPreferencesProvider(context.getSharedPreferences("uid-test", Context.MODE_PRIVATE)),
        SharedPreferencesPermanentProvider(context.getSharedPreferences("uid-test-permanent", Context.MODE_PRIVATE)),
        context,
        Gson()
    )
    /**
     * The provider reads and writes the UID through local, so the tests can seed it and inspect it
     * there.
     */
    private val provider = EvrivelAppDataProvider(context, local)

    @Test
    fun appUidIsMadeOnceAndKept() {
        val first = provider.getAppUID().blockingGet()

        assertEquals(first, local.getDeviceAppUid())
        assertEquals(first, provider.getAppUID().blockingGet())
    }

    @Test
    fun resetUidIsReplaced() {
        // Seeds the store with a reset id before the first read.
        local.setDeviceAppUid("00000000-0000-0000-0000-000000000000")

        val uid = provider.getAppUID().blockingGet()

        assertNotEquals("00000000-0000-0000-0000-000000000000", uid)
        // The new UID is written back, so later reads get it instead of the reset value.
        assertEquals(uid, local.getDeviceAppUid())
    }
}
