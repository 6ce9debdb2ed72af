/*
 * Reports every error it is given to the ErrorReporter, and for some API errors also shows a short
 * localized toast. Only ApiException instances reach the toast path; any other throwable is only
 * reported. showErrorMessage picks the message from the error-code checks, and the first check
 * that matches wins. An ApiException that matches none of the checks, or that matches the 18002
 * check, shows nothing.
 */
package ui.errors

import android.content.Context
import android.widget.Toast
import ua.com.renritra.domain.util.error.ApiException
import app.error2.ErrorReporter
import app.localization.LocalizedStrings
import app.resources.ResourceIds
import errors.isError18001
import errors.isError18002
import errors.isError18004
import errors.isError18005
import errors.isError18006
import errors.isError18007
import errors.isKnownError
import errors.isNotFoundError18003
import logging.Logger2
import java.lang.ref.WeakReference

class ErrorMessageHandler(private val logger: ErrorReporter) {

    fun handleError(exception: Throwable, context: Context) {
        // Runs before the type check, so non-API errors are reported as well.
        logger.logError(exception)

        WeakReference(context).get()?.let { errorContext ->
            if (exception is ApiException) {
                showErrorMessage(errorContext, exception)
            }
        }
    }

    /**
     * A check only, with no logging or UI: it is true just for ApiException instances that pass
     * isKnownError.
     */
    fun isHandledError(t: Throwable): Boolean = t is ApiException && t.isKnownError()

    private fun showErrorMessage(context: Context, error: ApiException) {
        // This is a second log of the same API error, separate from the ErrorReporter call in
        // handleError.
        Logger2.log(error)
        when {
            error.isError18001()        -> showToast(context, LocalizedStrings.getLocalizedString(context, ResourceIds.error_18001_message))
            // This branch matches but does nothing, so an error passing the 18002 check is not
            // passed on to later checks and shows no toast.
            error.isError18002()        -> {}
            error.isNotFoundError18003()-> showToast(context, LocalizedStrings.getLocalizedString(context, ResourceIds.error_18003_message))
            error.isError18004()        -> showToast(context, LocalizedStrings.getLocalizedString(context, ResourceIds.error_18004_message))
            error.isError18005()        -> showToast(context, LocalizedStrings.getLocalizedString(context, ResourceIds.error_18005_message))
            error.isError18006()        -> showToast(context, LocalizedStrings.getLocalizedString(context, ResourceIds.error_18006_message))
            error.isError18007()        -> showToast(context, LocalizedStrings.getLocalizedString(context, ResourceIds.error_18007_message))
        }
    }

    private fun showToast(context: Context, message: String) {
        // Toast.makeText needs a thread with a Looper, normally the main thread, or it throws.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
