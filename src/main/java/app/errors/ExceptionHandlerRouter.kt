/*
 * Sends each exception to the delivery ErrorMessageHandler when that handler claims it, and
 * otherwise to RideHailingExceptionHandler, so the delivery side is always asked first.
 */
package app.errors

import android.content.Context
import ua.evrivel.base.ExceptionHandler
import ui.errors.ErrorMessageHandler

class ExceptionHandlerRouter(
    private val rideHailingExceptionHandler: RideHailingExceptionHandler,
    private val deliveryExceptionHandler: ErrorMessageHandler
) : ExceptionHandler {

    override fun handle(exception: Throwable, context: Context) {
        if (deliveryExceptionHandler.isHandledError(exception)) {
            deliveryExceptionHandler.handleError(exception, context)
        } else {
            rideHailingExceptionHandler.handle(exception, context)
        }
    }
}
