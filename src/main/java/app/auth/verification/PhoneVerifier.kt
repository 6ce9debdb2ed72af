/*
 * Sends a verification request for a user's contact. verifyContact picks one value from Param
 * inside Single.create, then flat-maps it into the OrderPreferenceApi phoneVerification call. A
 * phone number is first compacted with PhoneCountry.formatCompact, while an email is sent as
 * given.
 */
package app.auth.verification

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import order4.OrderFacade
import app.phone.PhoneCountry

@StabilityInferred(parameters = 0)
class PhoneVerifier(private val authSection: OrderFacade.OrderPreferenceApi) {
    data class Param(
            val phone: String? = null,
            val email: String? = null
    )

    fun verifyContact(param: Param): Completable {
        return Single.create<String> { emitContactValue(param, it) }
                .flatMapCompletable { requestPhoneVerification(it) }
    }

    // Phone takes precedence over email; nothing is emitted when both are blank
    private fun emitContactValue(param: Param, emitter: SingleEmitter<String>) {
        // Once the subscriber has disposed, no value is read or formatted.
        if (emitter.isDisposed.not()) {
            val phone = param.phone
            // A blank phone such as "  " counts as absent, so the email branch is tried.
            if (phone.isNullOrBlank().not()) {
                emitter.onSuccess(parsePhone(phone.orEmpty()))
            } else {
                val email = param.email
                if (email.isNullOrBlank().not()) {
                    emitter.onSuccess(email.orEmpty())
                }
            }
        }
    }

    private fun requestPhoneVerification(phone: String): CompletableSource {
        // Whichever string was emitted, compacted phone or raw email, reaches this same call.
        return authSection.phoneVerification(phone)
    }

    private fun parsePhone(phone: String) = PhoneCountry.formatCompact(phone)
}
