package ua.com.renritra.screen.stories

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.deeplink.DeeplinkHandler
import app.intent.getStory
import app.intent.putStoriesDeeplink
import app.intent.story
import backend.BackendStandIn
import launcher.StartLauncher
import launcher.StartLauncher.Companion.awaitUntil
import launcher.StartLauncher.Companion.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import stories.StoriesFragment
import ua.com.renritra.R
import ua.com.renritra.screen.flow.MainActivity
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ToggleButtonCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ui.story.StoryItem
import ui.story.StoryPost
import java.util.Calendar
import java.util.TimeZone

/** The stories the backend publishes and the rider's year summary, as the main screen opens them. */
@RunWith(RobolectricTestRunner::class)
class StoriesTest {

    /**
     * An empty compose rule launches nothing; it only gives the tests a compose main clock to
     * control.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val phone = "380501234567"
    /**
     * A new test instance, and so a newly started backend, for every test.
     */
    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()) }

    @After
    fun stopBackend() = StartLauncher.stop(backend)

    @Test
    fun aPublishedStoryShowsOnTheMainScreen() {
        // The story is added before sign-in and start, so the main screen's first load holds it.
        backend.addStory("Winter tyres", "https://127.0.0.1/tyres.png", null, null)
        StartLauncher.signIn(backend, phone)
        val main = StartLauncher.start() as MainActivity

        awaitUntil { "Winter tyres" in texts(main.window.decorView) }
    }

    @Test
    fun aStoryLinkOpensTheStoryItNames() {
        // addStory returns the story's id, which the deeplink carries and the opened story must
        // match.
        val id = backend.addStory("Rides to the sea", "https://127.0.0.1/sea.png", "Order", "https://127.0.0.1/promo")
        StartLauncher.signIn(backend, phone)
        val main = StartLauncher.start() as MainActivity

        // A story's button hands its link to the deeplink handler, with the main screen as its host.
        val links = (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct.instance<DeeplinkHandler>()
        // The handler gets the main screen as its callback before it receives the intent.
        links.setCallback(main)
        // The story's id is the link's last path segment.
        links.handleIntent(Intent().apply { data = Uri.parse("https://evrivel.com/storie_post/$id") }.putStoriesDeeplink())
        // The main screen opens the story 1.5 s after it loads it. The story's progress animates for good, so the
        // display draws its frames at its own pace, as the clock goes (not every frame at once).
        ShadowChoreographer.setPaused(true)
        // With the choreographer paused, draining the main looper runs the delayed open.
        StartLauncher.awaitMainLooper()
        // The story's fragment sits in flFlowContainer; its arguments must hold a remote story
        // with the id and title added.
        val post = main.supportFragmentManager.findFragmentById(R.id.flFlowContainer)!!.requireArguments().story as StoryPost.UIRemoteSourceStoriesPost
        assertEquals(id, post.id)
        assertEquals("Rides to the sea", post.title)
    }

    @Test
    fun theRiderOpensAStoryFromItsCardOnTheMainScreen() {
        backend.addStory("Rides to the sea", "https://127.0.0.1/sea.png", "Order", "https://evrivel.com/sea")
        StartLauncher.signIn(backend, phone)
        val main = StartLauncher.start() as MainActivity
        // The story's progress and its loading spinner animate on the test's clock, frame by frame.
        compose.mainClock.autoAdvance = false

        awaitUntil { "Rides to the sea" in texts(main.window.decorView) }
        // Finds the TextView whose text is exactly the title; !! fails the test if none exists.
        var card: View = textView(main.window.decorView, "Rides to the sea")!!
        // Climbs to the nearest ancestor with a click listener and treats it as the card.
        while (!card.hasOnClickListeners()) card = card.parent as View
        card.performClick()
        StartLauncher.awaitMainLooper()
        // The cast fails the test if the container holds anything but the stories fragment.
        val story = main.supportFragmentManager.findFragmentById(R.id.flFlowContainer) as StoriesFragment
        assertEquals("Rides to the sea", (story.requireArguments().story as StoryPost.UIRemoteSourceStoriesPost).title)
    }

    /**
     * Depth-first search that returns the first TextView in child order whose text equals the
     * given one, or null.
     */
    private fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theYearSummaryOpensFromTheSidebar() {
        val main = mainWithAYearSummary()
        main.findViewById<View>(R.id.clYearSummary).performClick()
        StartLauncher.awaitMainLooper()

        // The year summary opens as a new activity whose intent carries the summary story.
        val summary = shadowOf(main).nextStartedActivity.getStory() as StoryPost.UIYearSummariesStoriesPost
        val titles = summary.stories.map(StoryItem.UIYearSummariesStory::title)
        // Quantity 2 picks the plural form and the second 2 fills in its number, matching the two
        // orders added; the message lists the titles seen.
        assertTrue(titles.toString(), main.resources.getQuantityString(R.plurals.plural_story_new_year_summaries_orders, 2, 2) in titles)
    }

    /**
     * Native graphics mode makes draw() render real pixels, which coloursSeenAt reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theYearSummaryShowsItsHeaderOverItsPicture() {
        val main = mainWithAYearSummary()

        // The summary's progress animates for good, so the display draws its frames at its own pace.
        ShadowChoreographer.setPaused(true)
        main.findViewById<View>(R.id.clYearSummary).performClick()
        // follow returns the summary's activity.
        val summary = StartLauncher.follow(main)

        // The story's picture lies beneath its header: the close button shows where it stands.
        val story = views(summary.window.decorView).filterIsInstance<ViewRootForTest>().single()
        // The unmerged tree keeps each clickable on its own node; exactly one node, the close
        // button, may carry a click action.
        val close = clickables(story.semanticsOwner.unmergedRootSemanticsNode).single()
        // More than one colour within the button's bounds means the button is drawn there, not
        // covered by one flat area.
        assertTrue("the close button is covered", coloursSeenAt(summary.window.decorView, close.boundsInWindow).size > 1)
    }

    private fun mainWithAYearSummary(): MainActivity {
        StartLauncher.signIn(backend, phone)
        // The tester turns the year summary on in the service menu (as the remote config would).
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // Opened from a bare caller activity; follow returns the menu it started.
        app.navigation.ActivityNavigator.openServiceMenu(caller)
        val menu = StartLauncher.follow(caller)
        (menu.findViewById<TripleModuleCellView>(R.id.tmYearSummaryAvailable).rightBlock as ToggleButtonCellView).performClick()
        // Two trips completed in 2022, the year the summary is of.
        repeat(2) { backend.addPastOrder(phone, "completed", "Khreshchatyk 22", "Volodymyrska 40", 80.0, "Taras") }
        // Calendar months are zero-based, so 5 is June: 1 June 2022 in UTC at the current time of
        // day, divided by 1000 into seconds.
        val in2022 = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { set(2022, 5, 1) }.timeInMillis / 1000
        // Every order gets that time, so both count toward 2022.
        backend.orders(phone).forEach { it["created_at"] = in2022 }
        val main = StartLauncher.start() as MainActivity
        // Callers tap clYearSummary, so it must be visible before the main screen is returned.
        awaitUntil { main.findViewById<View>(R.id.clYearSummary).visibility == View.VISIBLE }
        return main
    }

    /**
     * Pre-order list of the view and all its descendants.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Pre-order list of the nodes that carry an OnClick action, walking all children.
     */
    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        listOfNotNull(node.takeIf { SemanticsActions.OnClick in it.config }) + node.children.flatMap { clickables(it) }

    /** The colours the screen shows within the bounds. */
    private fun coloursSeenAt(root: View, bounds: Rect): Set<Int> {
        // A bitmap the size of the root; draw renders the whole window into it.
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(screen))
        // Bounds are truncated to whole pixels, with right and bottom clamped to the root's size;
        // empty bounds give an empty set, which fails the caller's check.
        return (bounds.left.toInt() until minOf(bounds.right.toInt(), root.width)).flatMap { x ->
            (bounds.top.toInt() until minOf(bounds.bottom.toInt(), root.height)).map { y -> screen.getPixel(x, y) }
        }.toSet()
    }

    companion object {
        /**
         * Runs once before any test of the class, ahead of every backend instance.
         */
        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
