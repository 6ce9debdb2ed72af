package ua.com.renritra.util

import io.reactivex.functions.Consumer

/**
 * Hands a stream's error to the given function.
 */
class ErrorConsumer(private val onError: (Throwable) -> Unit) : Consumer<Throwable> {

    override fun accept(error: Throwable) = onError(error)
}
