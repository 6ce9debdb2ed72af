package ua.com.renritra.domain.models.common

/**
 * Outcome of a task that gives no value: complete, or failed with its cause in [e].
 */
data class CompletableTask(val status: Status, val e: Throwable?) {

    companion object {
        fun complete(): CompletableTask = CompletableTask(Status.SUCCESS, null)

        fun failed(e: Throwable): CompletableTask = CompletableTask(Status.ERROR, e)
    }
}
