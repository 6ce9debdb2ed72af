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

/**
 * Shows a short toast for a failure; only API errors and lookup or timeout failures reach the
 * user, and other throwables are just logged.
 */
class ExceptionHandler(context: Context) {

    /**
     * Held weakly so a handler kept past its screen does not keep that context alive; once it is
     * collected, errors are only logged.
     */
    private val contextReference = WeakReference(context)

    private fun showApiError(context: Context, e: ApiException) {
        Timber.w(e)
        // The first matching branch wins, so order matters when one error fits several checks;
        // common and empty-space promo errors share one message.
        when {
            errorLoginCorporate(e) -> showToast(context, context.getStringL(R.string.error_must_be_corp))
            errorLoginOrPasswordIncorrect(e) -> showToast(context, context.getStringL(R.string.error_login_password_incorrect))
            errorUnsufficientFunds(e) -> showToast(context, context.getStringL(R.string.error_unsufficient_funds))
            errorCommon(e) || errorPromoEmptySpace(e) -> showToast(context, context.getStringL(R.string.error_common_4000))
            errorPromoUserRole(e) -> showToast(context, context.getStringL(R.string.error_excluded_from_promo_user))
            errorTooManyPromoApplyRequests(e) -> showToast(context, context.getStringL(R.string.error_too_many_promo_apply_requests))
            errorPromoLimitsOver(e) -> showToast(context, context.getStringL(R.string.error_promo_limitis_over))
            errorPhoneNotApproved(e) -> showToast(context, context.getStringL(R.string.error_promo_phone_not_approved))
            errorPromoCampaignNotFound(e) -> showToast(context, context.getStringL(R.string.error_promo_campaign_not_found))
            errorDonatorIsUserForCustomPromo(e) -> showToast(context, context.getStringL(R.string.error_donator_is_user_for_custom_promo))
            errorUserDonatorPromoNotFound(e) -> showToast(context, context.getStringL(R.string.error_user_donator_promo_not_found))
            errorPromoCodeNotFound(e) -> showToast(context, context.getStringL(R.string.error_promo_code_not_found))
            errorPromoWasUsedByUser(e) -> showToast(context, context.getStringL(R.string.error_promo_was_used_by_user))
            errorPromoAlreadyWasActive(e) -> showToast(context, context.getStringL(R.string.error_promo_already_was_active))
            errorPromoExpired(e) -> showToast(context, context.getStringL(R.string.error_promo_expired))
            errorPromoInvalidCity(e) -> showToast(context, context.getStringL(R.string.error_promo_invalid_city))
            errorPromoNewClientOnly(e) -> showToast(context, context.getStringL(R.string.error_promo_new_client_only))
            errorPromoWasUsedWithinCampaign(e) -> showToast(context, context.getStringL(R.string.error_promo_was_used_within_campaign))
            invalidPhone(e) -> showToast(context, context.getStringL(R.string.error_common_4030))
            errorNewPasswordSameAsCurrent(e) -> showToast(context, context.getStringL(R.string.error_new_password_same_as_current))
            invalidCode(e) -> showToast(context, context.getStringL(R.string.error_common_4031))
            errorSocialUserAlreadyExist(e) -> showToast(context, context.getStringL(R.string.error_account_already_exists))
            else -> e.error?.message?.let { showToast(context, it) }
        }
    }

    private fun showNoInternetError(context: Context) {
        showToast(context, context.getStringL(R.string.no_internet_connection_message))
    }

    private fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showError(exception: Throwable) {
        // Logged before the context check, so errors are recorded even when no toast can be shown.
        EvrivelLogger.log(exception)
        val context = contextReference.get() ?: return
        // Any other exception type is logged but shows nothing.
        when (exception) {
            is ApiException -> showApiError(context, exception)
            is UnknownHostException, is SocketTimeoutException -> showNoInternetError(context)
        }
    }
}
