package logging

import timber.log.Timber

/**
 * The app's log: messages and errors go to Timber, under the given tag when one is set.
 */
object Logger2 {

    fun log(message: String) {
        Timber.d(message)
    }

    fun log(error: Throwable) {
        Timber.e(error)
    }

    fun logError(error: Throwable) {
        Timber.e(error)
    }

    fun logApiException(exception: Throwable) {
        Timber.e(exception)
    }

    fun tag(tag: String): TaggedLog = TaggedLog(tag)

    class TaggedLog(private val tag: String) {

        fun log(message: String) {
            Timber.tag(tag).d(message)
        }

        fun error(error: Throwable) {
            Timber.tag(tag).e(error)
        }
    }
}
