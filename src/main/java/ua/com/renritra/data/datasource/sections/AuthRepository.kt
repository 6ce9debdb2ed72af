/*
 * Manages sign-in state with two stored token slots, personal and corporate, and a marker for
 * which one is current, all read from and written to the local provider on each access. The login,
 * social register and social sign-in flows share one path: a remote call, errors routed through
 * handleApiException, JWT parsing of the returned token, then saveToken. saveToken writes the
 * token into the slot matching its corporate flag and makes that slot current. switchAccount only
 * flips the marker. The dial code is kept in memory and pushed to a subject for observers.
 */
package ua.com.renritra.data.datasource.sections

import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject

import ua.com.renritra.data.datasource.RepositoryProvider
import ua.com.renritra.data.local.TokenType
import ua.com.renritra.data.remote.createAuthRequest
import ua.com.renritra.data.remote.createSocialRegisterRequest
import ua.com.renritra.data.remote.createSocialSignInRequest
import ua.com.renritra.data.util.handleTracingError
import ua.com.renritra.data.util.jwt.JWTUtil
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.contract.EvrivelLog
import ua.com.renritra.domain.models.auth.Token
import ua.com.renritra.domain.util.error.ApiException

class AuthRepository(
    repositoryProvider: RepositoryProvider,
    private val firebaseAnalytics: DataSource.FirebaseAnalyticsSection,
    private val logger: EvrivelLog
) : BaseRepository(repositoryProvider), DataSource.AuthSection {

    override fun getDialCode(): String {
        return dialCode
    }

    override fun canSwitchAccount(): Boolean {
        // Checks the slot that is not current, so switching is possible only when the other slot
        // holds a token; for example, when corporate is current it checks the personal token.
        return if (isCurrentCorporate()) token != null else tokenCorporate != null
    }

    override fun getCurrentToken(): Token? {
        // Can be null when the current slot is empty, even if the other slot holds a token.
        return if (isCurrentCorporate()) tokenCorporate else token
    }

    override fun switchAccount(): Completable {
        // The flip runs only on subscription, and it toggles the marker without looking at whether
        // the target slot holds a token.
        return Completable.fromAction {
            if (isCurrentCorporate()) {
                local.setCurrentToken(TokenType.TOKEN_PERSONAL)
            } else {
                local.setCurrentToken(TokenType.TOKEN_CORPORATE)
            }
        }
    }

    override fun login(login: String, password: CharSequence, onlyCorporate: Boolean): Completable {
        // Parsing and saving run only on success, because a failed remote call skips map and
        // flatMapCompletable.
        return remote.auth(createAuthRequest(login, password, appData))
            .handleApiException()
            .map { parseToken(it) }
            .flatMapCompletable {
                // A corporate login was requested but the account is not corporate
                if (onlyCorporate && !it.isCorporate)
                    // In this case the parsed token is not saved and the current marker is left
                    // unchanged.
                    return@flatMapCompletable Completable.error(ApiException(4999))
                else return@flatMapCompletable saveToken(it)
            }
    }

    override fun isAuthorized(): Boolean {
        // True if either slot holds a token, whichever one is current.
        return hasToken
    }

    override fun isCurrentCorporate(): Boolean {
        // Any stored marker other than corporate counts as personal, including when no marker is
        // set.
        return local.getCurrentToken() == TokenType.TOKEN_CORPORATE
    }

    override fun resetPassword(phoneOrEmail: String): Completable {
        return remote.resetPassword(phoneOrEmail).handleApiException()
    }

    override fun changePassword(newPassword: String): Completable {
        return remote.changePassword(newPassword).handleApiException()
    }

    override fun phoneVerification(phone: String): Completable {
        return remote.phoneVerification(phone).handleApiException()
    }

    override fun register(phone: String, code: String): Completable {
        // The trace starts as soon as register is called, not on subscription, and doFinally stops
        // it on completion, error or disposal.
        val trace = firebaseAnalytics.startTrace("PhoneRegisterTrace")
        return remote.register(phone, code).doFinally { firebaseAnalytics.stopTrace(trace) }
            .handleApiException().doOnError { handleTracingError(it, firebaseAnalytics, "AccountRegister_Error_") }
    }

    override fun socialRegister(token: String, provider: String, phone: String): Completable {
        return remote.socialRegister(createSocialRegisterRequest(token, provider, appData, phone))
            .handleApiException()
            .map { parseToken(it) }
            .flatMapCompletable { saveToken(it) }
    }

    override fun socialSignIn(token: String, provider: String, code: String?): Completable {
        return remote.socialSignIn(createSocialSignInRequest(token, provider, appData, code))
            .handleApiException()
            .map { parseToken(it) }
            .flatMapCompletable { saveToken(it) }
    }

    override fun saveToken(token: Token): Completable {
        // Saving also makes the token's slot current, so a corporate login switches the app to the
        // corporate account.
        return if (token.isCorporate) saveTokenCorporate(token) else saveTokenPersonal(token)
    }


    override fun setDialCode(dialCode: String) {
        this.dialCode = dialCode
        // The field is set before onNext, so a subscriber that calls getDialCode during the
        // emission reads the new value.
        dialCodeSubject.onNext(dialCode)
    }

    override fun getDialCodeObservable(): BehaviorSubject<String> {
        return dialCodeSubject
    }

    /**
     * This default is held only in memory, and the subject starts empty, so the observable emits
     * nothing until setDialCode is called, while getDialCode already returns this value.
     */
    private var dialCode = "+380"
    private val hasToken get() = token != null || tokenCorporate != null

    private fun parseToken(token: Token) = JWTUtil.parseToken(token, logger)
    /**
     * These getters read local storage on every access, with nothing cached in this class.
     */
    private val token get() = local.getToken()
    private val tokenCorporate get() = local.getTokenCorporate()

    private val dialCodeSubject = BehaviorSubject.create<String>()

    override fun saveTokenCorporate(token: Token): Completable {
        return Completable.fromAction {
            // The marker and the token are written in one action, marker first.
            local.setCurrentToken(TokenType.TOKEN_CORPORATE)
            local.saveTokenCorporate(token)
        }
    }

    override fun saveTokenPersonal(token: Token): Completable {
        return Completable.fromAction {
            local.setCurrentToken(TokenType.TOKEN_PERSONAL)
            local.saveToken(token)
        }
    }

}
