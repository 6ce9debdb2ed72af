/*
 * Wraps any throwable as an unchecked RuntimeException that keeps it as the cause.
 */
package app.ui

internal class WrappedException(e: Throwable) : RuntimeException(e)
