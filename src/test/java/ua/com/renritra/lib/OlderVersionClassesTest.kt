package ua.com.renritra.lib

import android.app.Application
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ua.com.renritra.lib.features.shared.recycler_view_helpers.EndlessRecyclerViewScrollListener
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
        val field = SearchProgressView::class.java.getDeclaredField("ivPreloader4").apply { isAccessible = true }
        assertSame(view.findViewById(R.id.iv_preloader_4), field.get(view))
    }

    @Test
    fun modelsWriteTheServersJsonKeys() {
        val json = JsonParser.parseString(Gson().toJson(LoginConfirm("Ann", "a@b.c", "380501112233", null, "ext")))
            .asJsonObject
        assertEquals("Ann", json.get("Name").asString)
        assertEquals("ext", json.get("ExternalLoginData").asString)
    }

    @Test
    fun endlessScrollAsksForOneMorePagePerGrowthOfTheList() {
        var items = 10
        var last = 9
        val manager = object : LinearLayoutManager(context) {
            override fun getItemCount() = items
            override fun findLastVisibleItemPosition() = last
        }
        val pages = mutableListOf<Int>()
        val listener = object : EndlessRecyclerViewScrollListener(manager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) { pages += page }
        }
        listener.update()
        listener.update() // no new items yet: no second request
        items = 20; last = 19
        listener.update()
        listener.update()
        assertEquals(listOf(1, 2), pages)
    }
}
