/*
 * Implements the rider sign-in, registration and password calls of the order preference API on top
 * of the remote auth service, the user session and a token repository. The sign-in flows share one
 * path: call the remote endpoint, run the returned token through JwtParser.parseToken with the
 * error reporter, then save it through the token repository as a Completable. Phone registration
 * runs inside an analytics trace that is stopped on every outcome. Registration flows call
 * resetOnboarding on the session when they finish. Dial code and account-switch events are pushed
 * to BehaviorSubjects so late subscribers get the latest value.
 */
package app.preferences

import app.di4.OrderComponent
import ua.com.renritra.domain.util.error.ApiException
import app.error2.ErrorReporter
import app.network.errors.handleTracingError
import app.network3.createAuthRequest
import app.network3.createPhoneAuthRequest as createSocialRegisterRequest
import app.network3.createSocialAuthRequest as createSocialSignInRequest
import app.repository.UserSession
import auth3.DialCodeData
import auth3.Token
import app.payment.model.AppRepository.AuthRepository
import dialcodes.DialCodeDefaults
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import auth2.JwtParser
import app.payment.model.AppRepository.TokenRepository
import order4.OrderFacade.OrderPreferenceApi
import ua.com.renritra.data.local.TokenType
import io.reactivex.rxjava3.subjects.BehaviorSubject

class AuthInteractor(
    repositoryProvider: OrderComponent,
    private val firebaseAnalyticsSection: AuthRepository,
    private val evrivelLog: ErrorReporter,
    private val baseAuthSection: TokenRepository
) : BasePresenter(repositoryProvider), OrderPreferenceApi {

    /**
     * Set to DialCodeDefaults.templateDialCodeData() in init and replaced by setDialCode.
     * dialCodeSubject has no value until the first setDialCode, so before that getDialCode returns
     * the default while observeDialCode emits nothing.
     */
    private var dialCode: DialCodeData
    private val dialCodeSubject = BehaviorSubject.create<DialCodeData>()
    /**
     * Receives true after each account switch in applyAccountSwitch; nothing in this class pushes
     * false.
     */
    private val switchAccountSubject = BehaviorSubject.create<Boolean>()
    /**
     * Fetched once at construction, and every token read and reset below goes through this same
     * session object.
     */
    private val baseLocalDataProvider: UserSession = getSettingsRepository().orderState

    init {
        dialCode = DialCodeDefaults.templateDialCodeData()
    }

    /**
     * No token is parsed or saved here, unlike the sign-in flows. The referrer id is read when
     * this method is called, not on subscribe. doFinally stops the trace and resets onboarding
     * after success, error or disposal, and doOnError reports the error with the
     * "AccountRegister_Error_" prefix before it reaches the subscriber.
     */
    override fun confirmCode(phone: String, code: String): Completable {
        val trace = firebaseAnalyticsSection.startTrace("PhoneRegisterTrace")
        return getRemote().orderStateProvider
            .registerUser(phone, code, baseLocalDataProvider.getReferrerUserId())
            .doFinally { stopTraceAndRefresh(trace) }
            .doOnError { e -> handleRegisterError(e) }
    }

    /**
     * The corporate check runs after parsing, so a personal token returned for a corporate login
     * is never saved and the Completable fails instead.
     */
    override fun login(login: String, password: CharSequence, isCorporateLogin: Boolean): Completable {
        return getRemote().orderStateProvider
            .signIn(createAuthRequest(login, password, getActiveOrderRepository()))
            .map { parseToken(it) }
            .flatMapCompletable { token -> validateCorporateToken(isCorporateLogin, token) }
    }

    /**
     * doFinally resets onboarding whether the request failed or the token was saved.
     */
    override fun authorizeByPhone(token: String, provider: String, phone: String): Completable {
        return getRemote().orderStateProvider
            .socialRegister(
                createSocialRegisterRequest(
                    token,
                    provider,
                    getActiveOrderRepository(),
                    phone,
                    baseLocalDataProvider.getReferrerUserId()
                )
            )
            .map { parseToken(it) }
            .flatMapCompletable { baseAuthSection.saveToken(it) }
            .doFinally { onRegisterFinished() }
    }

    override fun phoneVerification(phone: String): Completable {
        return getRemote().orderStateProvider.verifyPhone(phone)
    }

    override fun setDialCode(dialCode: DialCodeData) {
        this.dialCode = dialCode
        dialCodeSubject.onNext(dialCode)
    }

    override fun resetPassword(phoneOrEmail: String): Completable {
        return getRemote().orderStateProvider.resetPasswordOrEmail(phoneOrEmail)
    }

    /**
     * Same path as authorizeByPhone but without the onboarding reset; a null code is passed to the
     * request builder as is.
     */
    override fun authorizeByCode(token: String, provider: String, code: String?): Completable {
        return getRemote().orderStateProvider
            .socialSignIn(createSocialSignInRequest(token, provider, getActiveOrderRepository(), code))
            .map { parseToken(it) }
            .flatMapCompletable(baseAuthSection::saveToken)
    }

    override fun changePassword(newPassword: String): Completable {
        return getRemote().orderStateProvider.changePassword(newPassword)
    }

    override fun isConfirmed(): Boolean {
        // A corporate account counts only the current token, and any other account only the saved
        // one. For example, a corporate account with a null token but a saved token gives false.
        return if (baseAuthSection.isCurrentCorporate()) token != null else savedToken != null
    }

    private fun parseToken(token: Token): Token {
        return JwtParser.parseToken(
            token,
            evrivelLog
        )
    }

    private fun handleRegisterError(e: Throwable) {
        handleTracingError(e, firebaseAnalyticsSection, "AccountRegister_Error_")
    }

    private fun onRegisterFinished() {
        clearReferralRiderId()
    }

    /**
     * Both getters read the session again on each access, so they see tokens saved by the flows
     * above.
     */
    private val token: Token?
        get() = baseLocalDataProvider.getToken()

    private val savedToken: Token?
        get() = baseLocalDataProvider.getSavedToken()

    override fun observeDialCode(): BehaviorSubject<DialCodeData> = dialCodeSubject

    /**
     * The switch runs on subscribe, not when this method is called.
     */
    override fun syncPreferences(): Completable = Completable.fromAction { applyAccountSwitch() }

    override fun observeEnabled(): BehaviorSubject<Boolean> = switchAccountSubject

    /**
     * Unlike isConfirmed, either token is enough, whatever the account type.
     */
    override fun isEnabled(): Boolean = hasAnyToken()

    override fun getDialCode(): DialCodeData = dialCode

    override fun getTokenRepository(): TokenRepository = baseAuthSection

    private fun hasAnyToken(): Boolean {
        return token != null || savedToken != null
    }

    // A corporate login must yield a corporate token, otherwise it fails with error code 4999
    private fun validateCorporateToken(isCorporateLogin: Boolean, token: Token): CompletableSource {
        return when {
            isCorporateLogin && !token.isCorporate -> Completable.error(ApiException(4999))
            else -> baseAuthSection.saveToken(token)
        }
    }

    /**
     * trace is whatever startTrace returned in confirmCode, passed back unchanged.
     */
    private fun stopTraceAndRefresh(trace: Any) {
        firebaseAnalyticsSection.stopTrace(trace)
        clearReferralRiderId()
    }

    /**
     * Flips the account. A corporate current account moves to the personal token, and any other
     * account moves to the corporate one. Only then is true pushed to observers.
     */
    private fun applyAccountSwitch() {
        if (baseAuthSection.isCurrentCorporate()) {
            baseLocalDataProvider.setCurrentToken(TokenType.TOKEN_PERSONAL, true)
        } else {
            baseLocalDataProvider.setCurrentToken(TokenType.TOKEN_CORPORATE, true)
        }
        switchAccountSubject.onNext(true)
    }

    private fun clearReferralRiderId() {
        baseLocalDataProvider.resetOnboarding()
    }
}
