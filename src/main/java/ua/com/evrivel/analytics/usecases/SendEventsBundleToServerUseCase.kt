/*
 * Uploads queued analytics events in batches of at most 50 and reports whether more remain. Events
 * leave storage only after the API call completes; any error maps to FAILURE and leaves the batch
 * in storage.
 */
package ua.com.evrivel.analytics.usecases

import io.reactivex.Single
import io.reactivex.functions.Consumer
import timber.log.Timber
import ua.com.evrivel.analytics.api.ThreadedApi
import ua.com.evrivel.analytics.storage.EventStorage

internal class SendEventsBundleToServerUseCase(
    private val api: ThreadedApi,
    private val eventStorage: EventStorage
) {

    enum class Result {
        SUCCESS_NO_MORE_EVENTS,
        SUCCESS_MORE_EVENTS,
        FAILURE
    }

    fun send(): Single<Result> {
        Timber.d("Send event attempt")

        if (!eventStorage.getStoredEvents().isNotEmpty()) {
            Timber.d("Empty event storage")
            return Single.just(Result.SUCCESS_NO_MORE_EVENTS)
        }

        Timber.d("Load events attempt")
        val storedEvents = eventStorage.getStoredEvents()
        if (storedEvents.size < 0) {
            return Single.just(Result.SUCCESS_NO_MORE_EVENTS)
        }
        var events = storedEvents.toMutableList()
        // Example: with 120 stored events the first 50 are sent; after removal 70 remain, so the
        // result is SUCCESS_MORE_EVENTS.
        if (events.size > 50) {
            events = events.subList(0, 50)
        }

        return api.send(events).toSingle {
            // Removes only the sent sublist, so events stored while the request was running stay
            // queued for the next call.
            eventStorage.removeStoredEvents(events)
            if (eventStorage.getStoredEvents().isNotEmpty()) {
                Result.SUCCESS_MORE_EVENTS
            } else {
                Result.SUCCESS_NO_MORE_EVENTS
            }
        }.onErrorReturnItem(Result.FAILURE).doOnSuccess(SendSuccessLogger.LOGGER)
    }

    private class SendSuccessLogger : Consumer<Result> {
        override fun accept(result: Result) {
            Timber.d("Send success $result")
        }

        companion object {
            val LOGGER = SendSuccessLogger()
        }
    }
}
