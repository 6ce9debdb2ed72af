package app.util

/**
 * Wraps any exception or error as a [RuntimeException].
 */
class WrappedException(private val error: Throwable) : RuntimeException(error)
