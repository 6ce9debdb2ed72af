/*
 * Drains stored analytics events to the server as a WorkManager job when the app is in the
 * background. doWork builds its own storage, API client and send use case from the context, then
 * runSend blocks until one send finishes and maps its outcome to a WorkManager Result. The server
 * URL comes from the request's input data, which EvrivelAnalytics.WorkScheduler fills in.
 */
package ua.com.evrivel.analytics

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.storage.AppIdStore
import ua.com.evrivel.analytics.api.ThreadedApi
import ua.com.evrivel.analytics.storage.FileStorage
import ua.com.evrivel.analytics.usecases.SendEventsBundleToServerUseCase

class BackgroundSendingWorker(
    private val context: Context,
    params: WorkerParameters,
) : Worker(context, params) {

    /**
     * Throws if the work request carries no URL; every request built by
     * EvrivelAnalytics.WorkScheduler puts one under this key.
     */
    private val url: String by lazy { inputData.getString(ARG_URL)!! }

    override fun doWork(): Result {
        val appInfoStore = AppIdStore(context)
        val eventRepository = FileStorage(context)
        // The URL is passed as a lambda, so the lazy lookup, and any throw from a missing URL,
        // happens only when ThreadedApi calls it.
        val eventSender = ThreadedApi(appInfoStore) { url }
        val sendEvents = SendEventsBundleToServerUseCase(eventSender, eventRepository)
        return runSend(sendEvents)
    }

    companion object {
        private const val ARG_URL: String = "ARG_URL"

        internal fun runSend(sendEventsUseCase: SendEventsBundleToServerUseCase): Result =
            sendEventsUseCase.send().map { it.toResult() }.blockingGet()

        private fun SendEventsBundleToServerUseCase.Result.toResult(): Result = when (this) {
            // Retrying when more events remain makes WorkManager run the worker again after its
            // backoff, so a backlog drains one bundle per run.
            SendEventsBundleToServerUseCase.Result.SUCCESS_MORE_EVENTS -> Result.retry()
            SendEventsBundleToServerUseCase.Result.SUCCESS_NO_MORE_EVENTS -> Result.success()
            SendEventsBundleToServerUseCase.Result.FAILURE -> Result.retry()
        }
    }
}
