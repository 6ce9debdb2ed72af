package ua.com.renritra.util

/**
 * What the no-internet screen logs: the error it met, wrapped so that the log tells it apart.
 */
class FunctionConsumer(cause: Throwable) : Exception("No internet screen: ${cause.message}", cause)
