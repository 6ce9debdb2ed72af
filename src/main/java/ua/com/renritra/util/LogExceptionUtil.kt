package ua.com.renritra.util

/**
 * Logs an exception that occurred on the no internet screen.
 */
fun logNoInternetScreenError(e: Throwable) {
    // Wraps the throwable in FunctionConsumer before logging.
    EvrivelLogger.log(FunctionConsumer(e))
}
