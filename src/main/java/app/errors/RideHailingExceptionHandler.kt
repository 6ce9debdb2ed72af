/*
 * Reports every exception to ErrorReporter and then shows at most one short toast. An ApiException
 * goes through a chain of error-code checks that picks a localized message, falling back to the
 * server's own message. UnknownHostException and SocketTimeoutException show the no-internet
 * message. Any other Throwable is only logged.
 */
package app.errors

import android.content.Context
import android.widget.Toast
import ua.com.renritra.domain.util.error.ApiException
import app.error2.ErrorReporter
import app.localization.LocalizedStrings
import logging.Logger2 as Logger
import app.network.errors.isDefaultBadRequest
import app.network.errors.isErrorCode1021
import app.network.errors.isErrorCode1102
import app.network.errors.isErrorCode1103
import app.network.errors.isErrorCode1104
import app.network.errors.isErrorCode1105
import app.network.errors.isErrorCode1106
import app.network.errors.isErrorCode1107
import app.network.errors.isErrorCode4000
import app.network.errors.isErrorCode4004
import app.network.errors.isErrorCode4030
import app.network.errors.isErrorCode4061
import app.network.errors.isErrorCode4063
import app.network.errors.isErrorCode4064
import app.network.errors.isErrorCode4088
import app.network.errors.isErrorCode4089
import app.network.errors.isErrorCode4090
import app.network.errors.isErrorCode4091
import app.network.errors.isErrorCode4092
import app.network.errors.isErrorCode4093
import app.network.errors.isErrorCode4094
import app.network.errors.isErrorCode4095
import app.network.errors.isErrorCode4096
import app.network.errors.isErrorCode4097
import app.network.errors.isErrorCode4098
import app.network.errors.isErrorCode4099
import app.network.errors.isErrorCode4101
import app.network.errors.isErrorCode4220
import app.network.errors.isErrorCode4240
import app.network.errors.isErrorCode4241
import app.network.errors.isErrorCode4292
import app.network.errors.isErrorCode4300
import app.network.errors.isErrorCode4314OrCode4031
import app.network.errors.isErrorCode4409
import app.network.errors.isErrorCode4410Bad
import app.network.errors.isErrorCode4999
import app.network.errors.isErrorCode6000
import app.network.errors.isRateLimitCode4492
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import ua.com.renritra.R

/**
 * Holds no state apart from the injected ErrorReporter, so one instance can serve any number of
 * calls, as ExceptionHandlerRouter uses it.
 */
class RideHailingExceptionHandler(
    private val logger: ErrorReporter
) {

    fun handle(exception: Throwable, context: Context) {
        // Logging comes before any type check, so exceptions that show no toast, including the
        // 4241 case and other Throwables, are still recorded.
        logger.logError(exception)

        if (exception is ApiException) {
            showMappedError(context, exception)
        } else if (exception is UnknownHostException || exception is SocketTimeoutException) {
            showNoInternetError(context)
        }
    }

    private fun showMappedError(context: Context, exception: ApiException) {
        // ApiExceptions are logged a second time here, through the Logger alias, in addition to
        // the ErrorReporter call in handle.
        Logger.logApiException(exception)

        // Branches are tested top to bottom and only the first true one runs, so order decides the
        // message whenever two predicates could accept the same exception. For example, if both
        // isErrorCode4999 and isErrorCode4000 returned true, only error_must_be_corp would be
        // shown. A new code's check must sit above any broader predicate that would also accept
        // it.
        when {
            exception.isErrorCode4999() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_must_be_corp)
            )
            exception.isErrorCode4300() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_login_password_incorrect)
            )
            exception.isErrorCode4220() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_unsufficient_funds)
            )
            // Two predicates share one branch, so an exception accepted by isDefaultBadRequest
            // shows the same generic error_common_4000 text as code 4000.
            exception.isErrorCode4000() || exception.isDefaultBadRequest() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_common_4000)
            )
            exception.isErrorCode4089() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_excluded_from_promo_user)
            )
            // The promo-related checks are not in numeric order (4101 and 4088 come before 1021
            // and 4091). That order matters only where predicates overlap, so any move must first
            // confirm that the moved checks cannot both match one exception.
            exception.isErrorCode4101() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_too_many_promo_apply_requests)
            )
            exception.isErrorCode4088() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_promo_limitis_over)
            )
            exception.isErrorCode1021() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_promo_phone_not_approved)
            )
            exception.isErrorCode4091() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_promo_campaign_not_found)
            )
            exception.isErrorCode4093() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_donator_is_user_for_custom_promo)
            )
            exception.isErrorCode4092() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_user_donator_promo_not_found)
            )
            exception.isErrorCode4095() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_promo_code_not_found)
            )
            exception.isErrorCode4096() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_promo_was_used_by_user)
            )
            exception.isErrorCode4097() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_promo_already_was_active)
            )
            exception.isErrorCode4098() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_promo_expired)
            )
            exception.isErrorCode4090() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_promo_invalid_city)
            )
            exception.isErrorCode4099() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_promo_new_client_only)
            )
            exception.isErrorCode4094() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_promo_was_used_within_campaign)
            )
            exception.isErrorCode4030() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_common_4030)
            )
            exception.isErrorCode4061() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_new_password_same_as_current)
            )
            exception.isErrorCode4314OrCode4031() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_common_4031)
            )
            exception.isErrorCode4409() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_account_already_exists)
            )
            exception.isRateLimitCode4492() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.change_requests_limit_exceeded)
            )
            exception.isErrorCode4292() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_order_creation_max_active_orders_limit_reached)
            )
            // 4004 has its own rider-not-found message, separate from the generic 4000 branch
            // above. A 4004 error reaches error_common_4000 only if isDefaultBadRequest also
            // accepts it, since that branch is tested first.
            exception.isErrorCode4004() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_rider_not_found)
            )
            // Codes 1102 to 1107 map to rider or driver account states. 1107 is tested before
            // 1106, which matters only if both predicates can accept one exception.
            exception.isErrorCode1102() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_rider_has_debt)
            )
            exception.isErrorCode1103() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_rider_has_active_orders)
            )
            exception.isErrorCode1104() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_the_driver_has_active_orders)
            )
            exception.isErrorCode1105() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_the_rider_has_completed_orders_as_a_driver)
            )
            exception.isErrorCode1107() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_the_rider_has_a_negative_balance_on_the_drivers_account)
            )
            exception.isErrorCode1106() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_the_rider_has_positive_balance_on_the_driver_account)
            )
            // Returning here shows no toast at all, though the exception has already been logged
            // twice, by ErrorReporter in handle and by Logger above. This check sits above 4063,
            // 4064, 4240, 6000 and 4410, so an exception matching it and one of those stays
            // silent.
            exception.isErrorCode4241() -> return
            exception.isErrorCode4063() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_account_password_too_simple)
            )
            exception.isErrorCode4064() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_account_password_too_common)
            )
            exception.isErrorCode4240() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_too_many_route_change_apply_requests)
            )
            exception.isErrorCode6000() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_ticket_of_this_type_is_already_created_for_order)
            )
            exception.isErrorCode4410Bad() -> showToast(
                context,
                LocalizedStrings.getLocalizedString(context, R.string.error_incorrect_password)
            )
            else -> {
                // Fallback for unmapped codes: the server-supplied message is shown as is, without
                // localization. When the error or its message is null, the user sees nothing,
                // though both loggers have recorded the exception.
                val message = exception.error?.message
                if (message != null) {
                    showToast(context, message)
                }
            }
        }
    }

    /**
     * Shared by both network exception types accepted in handle.
     */
    private fun showNoInternetError(context: Context) {
        showToast(
            context,
            LocalizedStrings.getLocalizedString(context, R.string.no_internet_connection_message)
        )
    }

    /**
     * Toast.makeText needs a thread with a prepared Looper, so handle must be called from the main
     * thread or another Looper thread; from a plain background thread it throws. LENGTH_SHORT
     * gives every message, mapped or server-supplied, the same short display time.
     */
    private fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
