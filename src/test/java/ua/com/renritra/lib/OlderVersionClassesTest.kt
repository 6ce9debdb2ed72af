/*
 * Exercises several library classes on their own under Robolectric, each test building its object
 * from the application context alone. The tests cover view binding at construction, the JSON keys
 * Gson writes for a model, and how a comment's transmission marker is swapped. They also cover how
 * the street and favourite adapters replace or filter their data, and how a notification singleton
 * behaves once its dialog is cancelled. The tests share no state beyond the context field.
 */
package ua.com.renritra.lib

import android.app.Application
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import launcher.StartLauncher.Companion.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ua.com.renritra.lib.features.autocomplete.Autocomplete
import ua.com.renritra.lib.features.autocomplete.AutocompleteType
import ua.com.renritra.lib.features.autocomplete.adapter.FavoriteAutocompleteAdapter
import ua.com.renritra.lib.features.autocomplete.adapter.FavoriteHeadersAdapter
import ua.com.renritra.lib.features.autocomplete.adapter.StreetAutocompleteAdapter
import ua.com.renritra.lib.features.shared.formatters.OrderCommentHelper
import ua.com.renritra.lib.features.shared.views.NYNotification
import ua.com.renritra.lib.features.shared.views.SearchProgressView
import ua.com.renritra.lib.network.model_json.LoginConfirm

// The manifest's application is not in the build yet; these classes need only a context.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OlderVersionClassesTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun butterknifeBindsTheViewsOfTheInflatedLayout() {
        val view = SearchProgressView(context)
        // Reads the private field by reflection; assertSame checks that it holds the very view the
        // layout's id finds, so binding has already run in the constructor.
        val field = SearchProgressView::class.java.getDeclaredField("ivPreloader4").apply { isAccessible = true }
        assertSame(view.findViewById(R.id.iv_preloader_4), field.get(view))
    }

    @Test
    fun modelsWriteTheServersJsonKeys() {
        // Serialises with a plain Gson and reparses the result into a tree, so the test sees the
        // key names exactly as they were written.
        val json = JsonParser.parseString(Gson().toJson(LoginConfirm("Ann", "a@b.c", "380501112233", null, "ext")))
            .asJsonObject
        assertEquals("Ann", json.get("Name").asString)
        assertEquals("ext", json.get("ExternalLoginData").asString)
    }

    @Test
    fun switchingTheTransmissionReplacesItsMarkerInsteadOfAddingOne() {
        val manual = OrderCommentHelper.formatWithTransmission(true, false, context, "Child seat")
        val auto = OrderCommentHelper.formatWithTransmission(true, true, context, manual)
        // Splitting on the separator and subtracting one counts separators: "Child seat; <marker>"
        // gives two parts, so exactly one marker is left after switching.
        assertEquals(1, auto.split("; ").size - 1)
        assertTrue(OrderCommentHelper.hasAutomatedTransmission(auto, context))
        // With both flags off the marker is stripped, and only the comment text first passed in
        // remains.
        assertEquals("Child seat", OrderCommentHelper.formatWithTransmission(false, false, context, auto))
    }

    @Test
    fun aNewStreetListShowsItsOwnStreets() {
        fun street(name: String) = Autocomplete(name, name, "", "", false, AutocompleteType.Autocomplete, null, "")
        val adapter = StreetAutocompleteAdapter(context, mutableListOf(street("Khreshchatyk")))
        // getView at position 1 must show the second street of the new list; if setData appended
        // instead of replacing, position 1 would be Sahaidachnoho.
        adapter.setData(listOf(street("Sahaidachnoho"), street("Volodymyrska")))
        val row = adapter.getView(1, null, FrameLayout(context))
        assertEquals("Volodymyrska", row.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun filteringThroughTheHeadersNarrowsTheFavourites() {
        val home = Autocomplete("Home", "Khreshchatyk", "1", "", false, AutocompleteType.History, null, "")
        val favourites = FavoriteAutocompleteAdapter(context, mutableListOf(home))
        val headers = FavoriteHeadersAdapter(context, favourites, R.layout.item_street_autocomplete, R.id.tv_name) { "Recent" }
        var filtered = false
        // Filtering runs off the calling thread; its completion callback sets the flag that
        // awaitUntil polls, and a query matching neither Home nor Khreshchatyk leaves the wrapped
        // favourites empty.
        headers.filter.filter("Volodymyrska") { filtered = true }
        awaitUntil { filtered }
        assertEquals(0, favourites.count)
    }

    @Test
    fun theNoticeClosedWithoutAListenerShowsAnewOnTheNextScreen() {
        val first = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        NYNotification.getInstance(first.get()).show()
        val closed = ShadowDialog.getLatestDialog()
        // Cancelling the shown dialog, then draining the main looper, lets its dismissal run
        // before the first activity is destroyed; the next getInstance for a new activity must
        // then show a different dialog.
        closed.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        first.destroy()
        NYNotification.getInstance(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()).show()
        assertNotSame(closed, ShadowDialog.getLatestDialog())
    }
}
