/*
 * Turns a Throwable into a short Toast for the user. showError first passes every exception to
 * EvrivelLogger, then shows a toast only while the weakly held Context is still alive. An
 * ApiException goes through an ordered chain of error checks, each mapped to a string resource. A
 * host lookup failure or a timeout shows the no-connection message. Any other exception is logged
 * but shows nothing.
 */
package ua.com.renritra.util

import android.content.Context
import android.widget.Toast
import java.lang.ref.WeakReference
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import timber.log.Timber
import ua.com.renritra.R
import ua.com.renritra.data.util.*
import ua.com.renritra.domain.util.error.ApiException

class ExceptionHandler(context: Context) {

    /**
     * A WeakReference does not keep the Context, such as an Activity, from being garbage
     * collected; once it is cleared, showError still logs but shows no toast.
     */
    private val contextReference = WeakReference(context)

    private fun showApiError(context: Context, e: ApiException) {
        Timber.w(e)
        // Branches are tested top to bottom and the first match wins, so an exception that
        // satisfies several predicates gets the earlier message. When nothing matches, the message
        // carried in e.error is shown as is. If error or its message is null, no toast appears.
        when {
            e.errorLoginCorporate() -> showToast(context, context.getStringL(R.string.error_must_be_corp))
            e.errorLoginOrPasswordIncorrect() -> showToast(context, context.getStringL(R.string.error_login_password_incorrect))
            e.errorUnsufficientFunds() -> showToast(context, context.getStringL(R.string.error_unsufficient_funds))
            // Two different error checks deliberately share one generic message here.
            e.errorCommon() || e.errorPromoEmptySpace() -> showToast(context, context.getStringL(R.string.error_common_4000))
            e.errorPromoUserRole() -> showToast(context, context.getStringL(R.string.error_excluded_from_promo_user))
            e.errorTooManyPromoApplyRequests() -> showToast(context, context.getStringL(R.string.error_too_many_promo_apply_requests))
            e.errorPromoLimitsOver() -> showToast(context, context.getStringL(R.string.error_promo_limitis_over))
            e.errorPhoneNotApproved() -> showToast(context, context.getStringL(R.string.error_promo_phone_not_approved))
            e.errorPromoCampaignNotFound() -> showToast(context, context.getStringL(R.string.error_promo_campaign_not_found))
            e.errorDonatorIsUserForCustomPromo() -> showToast(context, context.getStringL(R.string.error_donator_is_user_for_custom_promo))
            e.errorUserDonatorPromoNotFound() -> showToast(context, context.getStringL(R.string.error_user_donator_promo_not_found))
            e.errorPromoCodeNotFound() -> showToast(context, context.getStringL(R.string.error_promo_code_not_found))
            e.errorPromoWasUsedByUser() -> showToast(context, context.getStringL(R.string.error_promo_was_used_by_user))
            e.errorPromoAlreadyWasActive() -> showToast(context, context.getStringL(R.string.error_promo_already_was_active))
            e.errorPromoExpired() -> showToast(context, context.getStringL(R.string.error_promo_expired))
            e.errorPromoInvalidCity() -> showToast(context, context.getStringL(R.string.error_promo_invalid_city))
            e.errorPromoNewClientOnly() -> showToast(context, context.getStringL(R.string.error_promo_new_client_only))
            e.errorPromoWasUsedWithinCampaign() -> showToast(context, context.getStringL(R.string.error_promo_was_used_within_campaign))
            e.invalidPhone() -> showToast(context, context.getStringL(R.string.error_common_4030))
            e.errorNewPasswordSameAsCurrent() -> showToast(context, context.getStringL(R.string.error_new_password_same_as_current))
            e.invalidCode() -> showToast(context, context.getStringL(R.string.error_common_4031))
            e.errorSocialUserAlreadyExist() -> showToast(context, context.getStringL(R.string.error_account_already_exists))
            else -> e.error?.message?.let { showToast(context, it) }
        }
    }

    private fun showNoInternetError(context: Context) {
        showToast(context, context.getStringL(R.string.no_internet_connection_message))
    }

    private fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Logging comes before the context lookup, so the exception is recorded even when the screen
     * is already gone.
     */
    fun showError(exception: Throwable) {
        EvrivelLogger.log(exception)
        val context = contextReference.get() ?: return
        // The when has no else branch, so any exception type other than these three is silently
        // ignored for display.
        when (exception) {
            is ApiException -> showApiError(context, exception)
            is UnknownHostException, is SocketTimeoutException -> showNoInternetError(context)
        }
    }
}
