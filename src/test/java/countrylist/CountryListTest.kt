package countrylist

import androidx.recyclerview.widget.RecyclerView
import app.auth.dialcode.DialCodeRepository
import app.di.ViewIds
import backend.BackendStandIn
import launcher.StartLauncher
import launcher.StartLauncher.Companion.awaitMainLooper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ua.com.renritra.delivery.presentation.DeliveryHostActivity
import ua.com.renritra.uicomponents.util.cell.getCellRootView

/** The dial code list the delivery host opens for a recipient's phone (the app's own EvrivelApp). */
@RunWith(RobolectricTestRunner::class)
class CountryListTest {

    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()) }

    @After
    fun stopBackend() = StartLauncher.stop(backend)

    @Test
    fun riderPicksACountryDialCode() {
        val host = Robolectric.buildActivity(DeliveryHostActivity::class.java).setup().get()
        host.openDialCodeSelection("+380")
        awaitMainLooper()

        val list = host.supportFragmentManager.fragments.filterIsInstance<CountryListFragment>().single()
        // The list fades in as the screen's enter transition ends.
        val rows = list.requireView().findViewById<RecyclerView>(ViewIds.rvCountryList)
        assertTrue(rows.isShown && rows.alpha == 1f && rows.childCount > 1)

        // The list opens scrolled to the selected code; the rider taps the first row shown.
        val row = rows.getChildAt(0)
        val picked = (rows.adapter as ui.recycler.ItemAdapter<*, *>).getItem(rows.getChildAdapterPosition(row)) as auth3.DialCode
        row.getCellRootView().performClick()
        awaitMainLooper()

        val kodein = (RuntimeEnvironment.getApplication() as KodeinAware).kodein
        val saved = kodein.direct.instance<DialCodeRepository>().loadDialCode().blockingGet()
        assertEquals(picked.dialCode, saved.dialCode)
    }
}
