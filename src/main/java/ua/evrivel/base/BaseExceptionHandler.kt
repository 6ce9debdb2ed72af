package ua.evrivel.base

import android.content.Context

/**
 * Shows the rider what went wrong for an error that reached a screen.
 */
interface BaseExceptionHandler {

    fun handle(exception: Throwable, context: Context)
}

/** The name app.errors.ExceptionHandlerRouter implements it under. */
typealias ExceptionHandler = BaseExceptionHandler
