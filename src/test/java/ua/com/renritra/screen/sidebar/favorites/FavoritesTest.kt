package ua.com.renritra.screen.sidebar.favorites

import android.app.Activity
import android.view.View
import address.Address2
import androidx.recyclerview.widget.RecyclerView
import app.layout.asEditTextCell
import app.layout.asSearchEditTextCell
import app.layout.getContentView
import app.navigation.ActivityNavigator
import app.payment.model.AppRepository
import app.payment.model.CachePolicy
import backend.BackendStandIn
import launcher.StartLauncher
import launcher.StartLauncher.Companion.awaitUntil
import launcher.StartLauncher.Companion.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import route.model.SavedPlace
import ua.com.renritra.R

/** The rider's favourite addresses, as the sidebar's favourites open them: one is added through the address search. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FavoritesTest {

    /**
     * A new test instance, and so a newly started backend the launcher points at, for every test.
     */
    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()) }

    @After
    fun stopBackend() = StartLauncher.stop(backend)

    @Test
    fun riderAddsAFavouriteAddressFoundBySearch() {
        StartLauncher.signIn(backend, PHONE)
        // A plain activity stands in as the caller, so the favourites open without the main
        // screen; follow returns the screen it started.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator.openFavorites(caller)
        val favorites = StartLauncher.follow(caller)
        favorites.findViewById<View>(R.id.tmAddFavorite).getContentView().performClick()
        val add = StartLauncher.follow(favorites)

        // The rider types the street, taps the address the search finds and names it.
        val search = add.findViewById<View>(R.id.tmAutocompleteCellView).asSearchEditTextCell().editText
        search.setText("Volodymyrska")
        val rows = add.findViewById<RecyclerView>(R.id.rvAutocomplete)
        // The search answers asynchronously, so the test waits for a row containing the house
        // before it picks that row from the laid-out children.
        awaitUntil { texts(rows).any { "Volodymyrska 40" in it } }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { row -> texts(row).any { "Volodymyrska 40" in it } }
            .getContentView().performClick()
        // The address row shows the picked street with its house.
        awaitUntil { search.text.toString() != "Volodymyrska" }
        // Waiting for any change first keeps this check from racing the fill-in; the exact text
        // then shows the house number was joined to the street.
        assertEquals("Volodymyrska 40", search.text.toString())
        add.findViewById<View>(R.id.tmShortNameCellView).asEditTextCell().editText.setText("Office")
        add.findViewById<View>(R.id.btDone).performClick()

        // The screen finishing marks the save as done, so the backend's list is read only after
        // it; single() fails on zero or several favourites.
        awaitUntil { add.isFinishing }
        val favorite = backend.rider(PHONE).favorites.single()
        assertEquals("Office", favorite["name"])
        // The favourite keeps the found place: its name and its point.
        val point = favorite["address_point"] as Map<*, *>
        assertEquals("Volodymyrska 40", point["address_name"])
        // The point is compared as a map of exact doubles, so the found coordinates must reach the
        // backend unchanged.
        assertEquals(mapOf("lat" to 50.4519, "lng" to 30.5147), point["point"])
    }

    @Test
    fun aSavedFavouriteReachesWhoAlreadyObservesTheSavedPlaces() {
        StartLauncher.signIn(backend, PHONE)
        // The repository is taken from the application's Kodein container rather than built here.
        val places = (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct.instance<AppRepository.CityRepository>()
        // A first remote load fills the saved places before anything observes them.
        places.getSavedPlaces(CachePolicy.REMOTE_ONLY).blockingGet()
        // The main screen's recent addresses observe the saved places while the rider saves one.
        val seen = places.observeSavedPlaces().test()
        val street = Address2(cityId = 1, rawName = "Volodymyrska", houseNumber = "40", lat = 50.4519, lng = 30.5147, isPlace = false, aType = null)
        // blockingAwait blocks until the save completes and rethrows its error if it fails.
        places.saveSavedPlace(SavedPlace(0, "Office", "", "", street, "", "", null)).blockingAwait()
        // A second remote load brings the saved place back; values().last() throws if nothing was
        // emitted, and the last list must name only the new place.
        places.getSavedPlaces(CachePolicy.REMOTE_ONLY).blockingGet()
        assertEquals(listOf("Office"), seen.values().last().map { it.name })
    }

    companion object {
        /**
         * One phone is used both to sign in and to read the rider back from the backend.
         */
        private const val PHONE = "380501234567"

        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
