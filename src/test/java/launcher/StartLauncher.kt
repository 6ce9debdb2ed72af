package launcher

import android.app.Activity
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.layout.asSearchEditTextCell
import app.layout.getContentView
import ua.com.renritra.uicomponents.util.cell.getQuaternionCellRootView
import app.carinfo.OrderFlowFragment
import app.cell.CellView
import ua.com.renritra.R
import app.di.ViewIds
import ua.com.renritra.screen.flow.MainActivity
import ua.com.renritra.view.RatingView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import backend.BackendStandIn
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ua.com.renritra.domain.contract.DataSource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage

/**
 * The host's part of the start, as Android does it: starts the backend stand-in on a loopback port,
 * points the app's base-URL setting at it, launches the launcher activity from the launcher intent,
 * follows each activity that the app starts, runs the main looper and writes what shows under
 * target/screens/ (see README: `mvn test -Dtest=StartLauncher`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartLauncher {

    @Test
    fun launch() {
        val backend = BackendStandIn()
        val baseUrl = backend.start()
        try {
            pointAt(baseUrl)
            if (System.getProperty("launch.signedIn") == "true") signIn(backend, "380501234567")
            val shown = start(System.getProperty("launch.data"))
            val texts = Screens.write(shown, System.getProperty("launch.screen") ?: "start")
            println("Shown: ${shown.javaClass.name}\n" + texts.joinToString("\n"))
        } finally {
            backend.stop()
        }
    }

    companion object {
        /** The device's part: the stand-in's certificate is trusted before the app builds its client. */
        @JvmStatic
        @BeforeClass
        fun trustBackend() {
            BackendStandIn.trustCertificate()
        }

        /**
         * Points the app at the stand-in: the appBaseUrl setting of the app's preferences, on a device
         * that has its id (the app reads it when it signs in) and a Ukrainian SIM (Robolectric's is ready
         * with no country and no network registered, so the phone's dial code comes from the SIM).
         */
        fun pointAt(baseUrl: String) {
            RuntimeEnvironment.getApplication().getSharedPreferences("EvrivelAppPreferences", Context.MODE_PRIVATE)
                .edit().putString("appBaseUrl", baseUrl).commit()
            giveAndroidId()
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.telephony.TelephonyManager::class.java)).setSimCountryIso("ua")
            giveNotificationSound()
        }

        /**
         * The device's part at the app's process start: the process is named after the package (a
         * manifest that names none gets that name on a device; Robolectric leaves it null), and the
         * content providers that the manifest declares are created (androidx.startup's, which sets
         * WorkManager up), as Android does and Robolectric does not.
         */
        @Suppress("UNCHECKED_CAST")
        fun startProviders() {
            val app = RuntimeEnvironment.getApplication()
            app.applicationInfo.processName = app.packageName
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
        }

        /**
         * The device's part at a test's end: the app's process ends with its backend. Robolectric keeps one
         * process for all tests, so the app's schedulers (RxJava 1, 2 and 3) end their work here and start
         * anew for the next test's app; else an earlier app's polls and their answers run on into later tests.
         */
        fun stop(backend: BackendStandIn) {
            backend.stop()
            rx.schedulers.Schedulers.shutdown()
            rx.schedulers.Schedulers.start()
            io.reactivex.schedulers.Schedulers.shutdown()
            io.reactivex.schedulers.Schedulers.start()
            io.reactivex.rxjava3.schedulers.Schedulers.shutdown()
            io.reactivex.rxjava3.schedulers.Schedulers.start()
        }

        /**
         * The device's part: a device has its notification sound (the app plays it as a courier accepts a parcel);
         * Robolectric's media player plays a sound it is told the length of.
         */
        private fun giveNotificationSound() {
            val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(RuntimeEnvironment.getApplication(), sound), ShadowMediaPlayer.MediaInfo(1000, 0))
        }

        /** The device's part: a device has an ANDROID_ID in its secure settings, Robolectric's has none. */
        private fun giveAndroidId() {
            Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID,
                java.lang.Long.toHexString(java.util.Random().nextLong()))
        }

        /**
         * Signs a rider in through the app's own sign-in section, as the sign-in screens do: the
         * stand-in registers the phone and sends a code to its outbox, and the code signs in.
         */
        fun signIn(backend: BackendStandIn, phone: String) {
            val auth = (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct.instance<DataSource.AuthSection>()
            auth.register(phone, "").blockingAwait()
            auth.login(phone, backend.lastCode(phone), false).blockingAwait()
        }

        /** Launches the app from its launcher intent and follows the activities it starts. */
        fun start(data: String? = null): Activity {
            val app = RuntimeEnvironment.getApplication()
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            if (data != null) intent.data = android.net.Uri.parse(data)
            locate()
            return follow(launch(intent))
        }

        /**
         * The device's part: the rider allowed the app her location, and the device's GPS finds her at
         * Khreshchatyk 1 (Kyiv). The fused location (DeviceFusedLocation) hands it to the app. The start
         * does it; a test that builds its screens itself does it before them.
         */
        fun locate(lat: Double = 50.4501, lng: Double = 30.5234) {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
            val manager = app.getSystemService(android.location.LocationManager::class.java)
            shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
            shadowOf(manager).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true)
            shadowOf(manager).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
                latitude = lat
                longitude = lng
                accuracy = 10f
                time = System.currentTimeMillis()
            })
        }

        /** The screens the launcher followed, each with the screen beneath it. */
        private val covered = mutableListOf<Pair<Activity, Activity>>()

        /**
         * Follows each activity that this one (or the app) starts, as Android brings it up: the screen
         * beneath pauses, and comes back to the front when the followed one finishes.
         */
        fun follow(from: Activity): Activity {
            val app = RuntimeEnvironment.getApplication()
            var activity = from
            repeat(10) {
                awaitMainLooper()
                val next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity ?: return activity
                if (stage(activity) == Stage.RESUMED) InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity)
                val beneath = activity
                activity = launch(next)
                if (next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) clearTask(beneath) else covered += activity to beneath
            }
            return activity
        }

        /**
         * As Android does for a FLAG_ACTIVITY_CLEAR_TASK start: the screens of the task beneath the new one finish,
         * stop and are destroyed once it shows.
         */
        private fun clearTask(top: Activity) {
            val app = RuntimeEnvironment.getApplication()
            val task = (covered.flatMap { it.toList() } + top).distinct().filter { it.application === app && stage(it) != Stage.DESTROYED }
            covered.clear()
            task.forEach {
                it.finish()
                if (stage(it) == Stage.RESUMED) InstrumentationRegistry.getInstrumentation().callActivityOnPause(it)
                if (stage(it) == Stage.PAUSED) ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, it, "performStop",
                    ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, false),
                    ReflectionHelpers.ClassParameter.from(String::class.java, "launcher"))
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(it)
            }
        }

        /** As Android does when a followed screen finishes: it pauses, and the screen beneath it resumes. */
        private fun bringBackFromFinished() {
            val app = RuntimeEnvironment.getApplication()
            covered.removeAll { (top, _) -> top.application !== app }
            covered.filter { (top, _) -> top.isFinishing }.forEach { pair ->
                covered.remove(pair)
                val (top, beneath) = pair
                if (stage(top) == Stage.RESUMED) InstrumentationRegistry.getInstrumentation().callActivityOnPause(top)
                if (!beneath.isFinishing && stage(beneath) == Stage.PAUSED) {
                    ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, beneath, "performResume",
                        ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, false),
                        ReflectionHelpers.ClassParameter.from(String::class.java, "launcher"))
                }
            }
        }

        private fun stage(activity: Activity) = ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity)

        /**
         * Lets the requests on the io scheduler finish and their results reach the main looper, as
         * two seconds pass on the device's clock (what the app posts with a delay runs too).
         */
        fun awaitMainLooper() {
            repeat(20) {
                bringBackFromFinished()
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            }
        }

        /** Runs the main looper while the app's io work answers, until done() holds (up to 20 s). */
        fun awaitUntil(done: () -> Boolean) {
            repeat(400) {
                bringBackFromFinished()
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                Thread.sleep(50)
            }
            assertTrue("timed out", done())
        }

        /**
         * Runs what makes the app restart itself: the app ends its process (Runtime.exit) as it
         * restarts, and the host keeps the test's JVM.
         */
        fun keepingProcess(block: () -> Unit) {
            System.setSecurityManager(object : SecurityManager() {
                override fun checkPermission(perm: java.security.Permission) = Unit
                override fun checkExit(status: Int) = throw SecurityException("the app restarts")
            })
            try {
                block()
            } finally {
                System.setSecurityManager(null)
            }
        }

        /** The texts a screen shows, as the rider sees them: shown views only, blank ones skipped. */
        fun texts(view: View): List<String> {
            if (!view.isShown) return emptyList()
            val own = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }
            return listOfNotNull(own) + children.orEmpty()
        }

        /** A rider's tap on the n-th star of a rating bar. */
        fun tapStar(bar: RatingView, star: Int) {
            val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * (star - 0.5f) / bar.numStars
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                bar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, bar.height / 2f, 0))
            }
        }

        /**
         * A signed-in rider orders a ride on the main screen: the home shows the pickup where the device
         * located her (Khreshchatyk 1), she taps the "where to" field and finds the drop-off (Peremohy 10)
         * in the address search it opens, and on the order flow's cost step taps the order card under the
         * price. With a comment, the rider first taps "Orders comment" on the cost step, types the
         * comment for the driver and taps done. With commentHint, the rider taps the comment hint at that
         * place instead of typing. With priceSteps, the rider first opens the cost picker from the price
         * cell, taps its plus that many times and saves the price. With a product, the rider instead taps
         * the row showing that title in the home's product list and finds the drop-off (Volodymyrska 40) in
         * the search it opens.
         */
        fun orderRide(main: MainActivity, comment: String? = null, priceSteps: Int = 0, product: String? = null, commentHint: Int? = null) {
            // The home (shown again after an active order) shows the where-to field and the pickup.
            awaitUntil { main.findViewById<View>(R.id.qmFinishRoutePointGpsEnabled)?.isShown == true &&
                texts(main.findViewById(R.id.tmStartRoutePointGpsEnabledHome)).any { "Khreshchatyk" in it } }
            if (product != null) {
                tapProduct(main, product)
                pickInSearch(main, "Volodymyrska 40")
            } else {
                main.findViewById<View>(R.id.qmFinishRoutePointGpsEnabled).getQuaternionCellRootView().performClick()
                pickInSearch(main, "Peremohy 10")
            }
            awaitMainLooper()
            val flow = main.supportFragmentManager.findFragmentByTag("createOrderFlowHostFragment") as OrderFlowFragment
            val step = flow.childFragmentManager.fragments.single().requireView()
            if (comment != null || commentHint != null) {
                step.findViewById<View>(ViewIds.tiOrderComment).performClick()
                val input = follow(main)
                // The screen's list may be laid out a moment after it opens.
                val hints = { input.findViewById<RecyclerView>(ViewIds.rvOrderCommentHints) }
                if (commentHint != null) {
                    // The hints come from the app's io scheduler; the list lays them out at the next frame.
                    awaitUntil { (hints()?.adapter?.itemCount ?: 0) > commentHint }
                    awaitMainLooper()
                    hints().getChildAt(commentHint).getContentView().performClick()
                } else (input.findViewById<TripleModuleCellView>(ViewIds.tmOrderDriverComment).mainBlock as EditTextCellView).editText.setText(comment)
                input.findViewById<View>(ViewIds.btDone).performClick()
                awaitMainLooper()
            }
            if (priceSteps > 0) {
                step.findViewById<View>(ViewIds.btCellBlockAction).performClick()
                awaitMainLooper()
                val picker = flow.requireView().findViewById<View>(ViewIds.bottomSheetContent)
                repeat(priceSteps) { picker.findViewById<View>(ViewIds.btPricePlus).performClick() }
                picker.findViewById<View>(ViewIds.cvCellBlockMainButton).performClick()
                awaitMainLooper()
            }
            confirmOrder(main)
        }

        /** On the home, the rider taps the row of its product list that shows this title. */
        fun tapProduct(main: MainActivity, title: String) {
            val products = main.findViewById<View>(R.id.cvProductsLayout).findViewById<RecyclerView>(R.id.R2)
            awaitUntil { texts(products).any { title in it } }
            awaitMainLooper()
            rowShowing(products, title).performClick()
        }

        /** On the order flow's cost step the rider taps the order card under the price. */
        fun confirmOrder(main: MainActivity) {
            val flow = main.supportFragmentManager.findFragmentByTag("createOrderFlowHostFragment") as OrderFlowFragment
            cells(flow.childFragmentManager.fragments.single().requireView()).last().findViewById<View>(ViewIds.llMainButtonContainer).performClick()
            awaitMainLooper()
        }

        /**
         * In the address search that the main screen opened, the rider types the address, taps the row
         * that shows it, and the search hands it back to the main screen.
         */
        fun pickInSearch(main: MainActivity, address: String) {
            val search = follow(main)
            pickAddress(search, address.substringBefore(' '), address)
            shadowOf(main).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        }

        /**
         * The rider's order under way (accepted by default; arrived, running ...) with its driver, on its active
         * order screen, as the home screen's active order opens it; gives the main screen and the order's id.
         */
        fun openActiveOrder(backend: BackendStandIn, phone: String, status: String = "accepted"): Pair<MainActivity, String> {
            val orderId = backend.addActiveOrder(phone, status, "Khreshchatyk 1", "Lva Tolstoho 5", 120.0, "Petro")
            val main = start() as MainActivity
            main.showActiveOrder(orderId)
            awaitMainLooper()
            return main to orderId
        }

        /** On the address search (AutocompleteActivity), the rider types the query and taps the found address named so. */
        fun pickAddress(search: Activity, query: String, name: String) {
            search.findViewById<View>(R.id.twinSearchBlock).asSearchEditTextCell().editText.setText(query)
            val rows = search.findViewById<RecyclerView>(R.id.rvAutocomplete)
            awaitUntil { texts(rows).any { name in it } }
            rowShowing(rows, name).findViewById<View>(R.id.content).performClick()
            awaitUntil { search.isFinishing }
        }

        /** The row of a list that shows this text. */
        private fun rowShowing(rows: RecyclerView, text: String): View =
            (0 until rows.childCount).map { rows.getChildAt(it) }.first { r -> texts(r).any { text in it } }

        private fun cells(view: View): List<CellView> = when (view) {
            is CellView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { cells(view.getChildAt(it)) }
            else -> emptyList()
        }

        @Suppress("UNCHECKED_CAST")
        private fun launch(intent: Intent): Activity {
            // As Android does: an activity that the manifest does not declare does not start.
            assertTrue("not declared in the manifest: ${intent.component?.className}",
                RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0) != null)
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(cls, intent).setup().get()
        }
    }
}
