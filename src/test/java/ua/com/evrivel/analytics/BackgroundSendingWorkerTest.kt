package ua.com.evrivel.analytics

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import backend.BackendStandIn
import launcher.StartLauncher
import launcher.StartLauncher.Companion.awaitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ua.com.renritra.data.analytics.EvrivelAnalyticsTracker

/**
 * The analytics sender's background worker: the events the app tracked wait in its store until the
 * worker sends them to the analytics server the app is pointed at (the stand-in on this machine).
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundSendingWorkerTest {

    private val backend = BackendStandIn()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stopBackend() = StartLauncher.stop(backend)

    @Test
    fun theWorkerSendsTheTrackedEventsToTheAnalyticsServer() {
        val tracker = (app as KodeinAware).kodein.direct.instance<EvrivelAnalyticsTracker>()
        awaitUntil { tracker.currentUrl != null }
        // As the debug menu's analytics URL does: the events go to this machine.
        tracker.setUrl(backend.start() + "/")
        tracker.trackEvrivelEvent("Rider Opened Menu")

        // WorkManager, as the app's startup (the manifest's InitializationProvider) sets it up, runs
        // the worker that the sender schedules with its URL.
        StartLauncher.startProviders()
        val request = OneTimeWorkRequest.Builder(BackgroundSendingWorker::class.java)
            .setInputData(Data.Builder().putString("ARG_URL", tracker.currentUrl).build())
            .build()
        WorkManager.getInstance(app).enqueue(request)
        awaitUntil { WorkManager.getInstance(app).getWorkInfoById(request.id).get()?.state?.isFinished == true }

        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(request.id).get().state)
        assertEquals(listOf("Rider Opened Menu"), backend.analyticsEventNames())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
