/*
 * Runs the sign-in and registration screen logic: checking a phone or email, sending codes,
 * logging in, resetting passwords and Facebook social login, with each request run through the
 * ioToMain helpers. Sixty-second resend countdowns are replayed connectable streams that stay idle
 * until a subscribe*Timer method connects them, so screens can attach before or after the
 * countdown starts. The currentProvider string is shared state set by setCurrentProvider,
 * registerSocial or restoreState and read by socialSignIn and every analytics branch. The dial
 * code is pushed from authSection into LiveData, while init also resolves and saves a dial code
 * once.
 */
package ua.com.renritra.screen.auth

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.usecase2.LoginUseCase
import app.usecase2.ConfirmCodeUseCase
import app.usecase2.ResetPasswordUseCase
import app.info.AppInfo
import app.analytics5.PropertyEventTracker
import app.analytics5.ScreenTracker
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import app.auth.dialcode.DialCodeSaver
import ua.com.renritra.domain.util.error.ApiException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.observables.ConnectableObservable
import app.settings.LocaleChangeFlow
import app.order.RemoteConfigUseCase
import app.rx.schedulers.ioToMainCompletable
import app.rx.schedulers.ioToMainObservable
import app.rx.schedulers.ioToMainSingle
import order4.OrderFacade
import app.usecase.OrderCleaner
import eta.section.EtaSectionLoader
import auth4.CodeAuthAction
import auth4.PhoneAuthAction
import app.analytics3.AnalyticsManager
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import app.auth.verification.PhoneVerifier
import ua.com.renritra.util.PhoneUtil
import app.auth.verification.DialCodeResolver
import java.util.concurrent.TimeUnit

/**
 * Holds no UI references; the public callbackManager must be fed activity results by the hosting
 * screen so Facebook login callbacks registered here are delivered.
 */
class AuthViewModel(
    private val authInputVerificationUseCase: PhoneVerifier,
    private val loginUseCase: LoginUseCase,
    private val registrationUseCase: ConfirmCodeUseCase,
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val signEventUseCase: EtaSectionLoader,
    private val socialSignInUseCase: CodeAuthAction,
    private val socialRegisterUseCase: PhoneAuthAction,
    private val appDataProvider: AppInfo,
    private val authSection: OrderFacade.OrderPreferenceApi,
    private val stopServicesUseCase: OrderCleaner,
    private val updateRemoteLocaleUseCase: LocaleChangeFlow,
    private val authEventUseCase: ScreenTracker,
    private val authEventParamUseCase: PropertyEventTracker,
    private val proxyAnalyticsProvider: AnalyticsManager,
    private val remoteConfigSection: RemoteConfigUseCase,
    private val getDialCodeDataUseCase: DialCodeResolver,
    private val setDialCodeUseCase: DialCodeSaver,
    val callbackManager: CallbackManager
) : RiderBaseViewModel() {

    /**
     * The code timer has no finish action because nothing tracks whether it is running.
     */
    @Suppress("ComplexCondition")
    private val enterCodeTimer = createResendTimer()
    /**
     * doFinally clears the flag when the countdown completes or its connection is disposed, so a
     * new email countdown can be started.
     */
    private val enterEmailTimer = createResendTimer { emailTimerStarted = false }
    private val remindPasswordTimer = createResendTimer { remindTimerStarted = false }

    private val dialCodeLiveData = MutableLiveData<String>()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var phoneNumber: String
    /**
     * Empty until a provider is set; any value other than the Facebook constant is treated as
     * Google by every branch below.
     */
    private var currentProvider = ""

    val dialCode: LiveData<String>
        get() = dialCodeLiveData

    var emailTimerStarted = false
        private set

    var remindTimerStarted = false
        private set

    init {
        // postValue lets the dial code arrive on any thread.
        addDisposable(authSection.observeDialCode().subscribe { dialCodeData -> dialCodeLiveData.postValue(dialCodeData.dialCode) })
        // When the resolved result has no data, the chain completes without saving anything;
        // failures go to the base error handler.
        addDisposable(
            getDialCodeDataUseCase.getDialCode()
                .flatMapCompletable { it.data?.let { dialCodeData -> setDialCodeUseCase.saveDialCode(dialCodeData) } ?: Completable.complete() }
                .subscribe({ }, { defaultHandleException(it) })
        )
    }

    // Counts down the seconds left until a resend is allowed
    private fun createResendTimer(onFinally: () -> Unit = {}): ConnectableObservable<Long> {
        // Emits 0 to 59 once per second with no initial delay, mapped to 60 down to 1, so the
        // first value is 60, the last is 1 after 59 seconds, and 0 is never emitted. replay(1)
        // hands late subscribers the current remaining seconds.
        return Observable.intervalRange(0, 60L, 0, 1L, TimeUnit.SECONDS)
            .map { 60 - it }
            .doFinally(onFinally)
            .replay(1)
    }

    fun login(
        login: String,
        password: String,
        isTestPhone: Boolean = false
    ): Completable {
        // Only subscribed after clearOrders completes, so a failed cleanup means login is never
        // attempted.
        val loginCompletable = loginUseCase
            .login(LoginUseCase.LoginParam(login, password, isTestPhone))
            .ioToMainCompletable()
        return stopServicesUseCase.clearOrders()
            .andThen(loginCompletable)
    }

    fun updateRemoteLocale(): Completable =
        updateRemoteLocaleUseCase
            .changeLocaleCompletable()
            .ioToMainCompletable()

    /**
     * Restoring the provider keeps socialSignIn and the analytics branches correct after the
     * screen is recreated.
     */
    fun restoreState(savedInstanceState: Bundle) {
        currentProvider = savedInstanceState.getString(KEY_PROVIDER, "")
    }

    fun saveState(outState: Bundle) {
        outState.putString(KEY_PROVIDER, currentProvider)
    }

    fun setCurrentProvider(provider: String) {
        currentProvider = provider
    }

    fun verifyPhone(phone: String): Completable {
        val contactParam = PhoneVerifier.Param(phone = phone)
        return authInputVerificationUseCase.verifyContact(contactParam).ioToMainCompletable()
    }

    fun verifyEmail(email: String): Completable {
        val contactParam = PhoneVerifier.Param(email = email)
        return authInputVerificationUseCase.verifyContact(contactParam).ioToMainCompletable()
    }

    /**
     * Succeeds with the single token emitted on Facebook success; cancel or Facebook errors become
     * a failed Single.
     */
    @Suppress("UnsafeCallOnNullableType")
    fun getFacebookToken2(fragment: Fragment): Single<String> = getFacebookToken(fragment)
        .singleOrError()
        .ioToMainSingle()

    @Suppress("ComplexCondition")
    @SuppressLint("CheckResult")
    fun sendCodeAndStartTimer(
        sendRequest: Boolean = false,
        phone: String = "",
        email: String = ""
    ): Observable<Long> {
        // With sendRequest the contact is verified first and the timer stream follows only on
        // success; otherwise the caller just re-attaches to the countdown. Either way no seconds
        // flow until subscribeEnterCodeTimer connects it.
        return if (sendRequest) {
            // Phone and email are passed positionally and both default to empty strings.
            val contactParam = PhoneVerifier.Param(phone, email)
            authInputVerificationUseCase.verifyContact(contactParam)
                .andThen(enterCodeTimer)
                .ioToMainObservable()
        } else {
            enterCodeTimer.ioToMainObservable()
        }
    }

    /**
     * Differs from the next method only in which countdown, and so which started flag, follows the
     * reset request.
     */
    fun resetPasswordByPhoneOrEmail(phoneOrEmail: String): Observable<Long> =
        resetPasswordUseCase
            .execute(ResetPasswordUseCase.Param(phoneOrEmail))
            .andThen(remindPasswordTimer)
            .ioToMainObservable()

    fun resetPasswordAndStartEmailTimer(phoneOrEmail: String): Observable<Long> =
        resetPasswordUseCase
            .execute(ResetPasswordUseCase.Param(phoneOrEmail))
            .andThen(enterEmailTimer)
            .ioToMainObservable()

    /**
     * The provider is stored before the request so the analytics in doOnComplete see it; they fire
     * only when registration completes.
     */
    fun registerSocial(token: String, provider: String, phone: String): Completable {
        currentProvider = provider
        val phoneAuthParam =
            PhoneAuthAction.Param(token, provider, phone)
        return socialRegisterUseCase
            .signIn(phoneAuthParam).ioToMainCompletable()
            .doOnComplete {
                signUpSocialEvent()
                // For Facebook, getSocialEventTypeAnalytics yields "Facebook", which maps to
                // "facebook"; any other provider yields "Google", then "google".
                proxyAnalyticsProvider.trackRegistration(getAppsFlyerRegistrationMethod(getSocialEventTypeAnalytics()))
            }
    }

    /**
     * Uses the stored provider, so one must be set before calling this or an empty provider is
     * sent.
     */
    fun socialSignIn(token: String, isThirdPartyTokenNeeded: String? = null): Completable {
        val params =
            CodeAuthAction.Param(token, currentProvider, isThirdPartyTokenNeeded)
        return socialSignInUseCase.verifyCode(params).ioToMainCompletable()
    }

    /**
     * The confirmed code is reused as the password for login, which also clears orders before
     * logging in; registration is tracked only after both steps succeed.
     */
    fun registerWithPhone(phone: String, code: String): Completable =
        registrationUseCase
            .confirmCode(ConfirmCodeUseCase.Param(phone, code))
            .ioToMainCompletable()
            .andThen(login(phone, code))
            .doOnComplete {
                proxyAnalyticsProvider.trackRegistration(PROXY_PHONE_METHOD)
            }

    /**
     * Each branch reports the same outcome twice, under the new event name through trackSignEvent
     * and the older name through trackEvents.
     */
    fun trackSignIn() {
        when {
            currentProvider == SOCIAL_PROVIDER_FACEBOOK -> {
                trackSignEvent(ANALYTICS_FACEBOOK_SUCCESS)
                @Suppress("SpreadOperator")
                trackEvents(ANALYTICS_FACEBOOK_SUCCESS_OLD)
            }

            else -> {
                trackSignEvent(ANALYTICS_GOOGLE_SUCCESS)
                @Suppress("SpreadOperator")
                trackEvents(ANALYTICS_GOOGLE_SUCCESS_OLD)
            }
        }
    }

    fun signUpSocialEvent() {
        when {
            currentProvider == SOCIAL_PROVIDER_FACEBOOK -> {
                trackSignEvent(ANALYTICS_FACEBOOK_SIGN_UP)
                @Suppress("SpreadOperator")
                trackEvents(ANALYTICS_FACEBOOK_SIGN_UP_OLD)
            }

            else -> {
                trackSignEvent(ANALYTICS_GOOGLE_SIGN_UP)
                @Suppress("SpreadOperator")
                trackEvents(ANALYTICS_GOOGLE_SIGN_UP_OLD)
            }
        }
    }

    fun trackEvents(vararg events: String) {
        events.forEach { authEventUseCase.trackScreen(it) }
    }

    /**
     * Empty strings are rejected before PhoneUtil is consulted.
     */
    fun isValidEmail(email: String) = email.isNotEmpty() && PhoneUtil.isValidEmail(email)

    private fun getAppsFlyerRegistrationMethod(socialEventType: String): String {
        return if (socialEventType == SOCIAL_PROVIDER_FACEBOOK) {
            PROXY_FB_METHOD
        } else {
            PROXY_GOOGLE_METHOD
        }
    }

    /**
     * Registers the callback on the shared LoginManager before starting login, so the result
     * reaches this emitter.
     */
    private fun getFacebookToken(fragment: Fragment): Observable<String> {
        return Observable.create { emitter ->
            LoginManager.getInstance().registerCallback(
                callbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(loginResult: LoginResult) {
                        if (!emitter.isDisposed) {
                            emitter.onNext(loginResult.accessToken.token)
                        }
                        emitter.onComplete()
                    }

                    override fun onCancel() {
                        if (!emitter.isDisposed) {
                            // A cancelled login is turned into an error, so callers never see a
                            // Single that finishes without a token.
                            emitter.onError(ApiException(0))
                        }
                    }

                    override fun onError(error: FacebookException) {
                        // On an authorization failure with a current access token, the Facebook
                        // session is logged out before the error is passed on.
                        if (error is FacebookAuthorizationException) {
                            if (AccessToken.getCurrentAccessToken() != null) {
                                LoginManager.getInstance().logOut()
                            }
                        }
                        // tryOnError does not send the error to the global handler when the
                        // subscriber has already disposed.
                        emitter.tryOnError(error)
                    }
                })
            LoginManager.getInstance().logInWithReadPermissions(fragment, FB_PERMISSIONS)
        }
    }

    private fun getSocialEventTypeAnalytics(): String {
        return if (currentProvider == SOCIAL_PROVIDER_FACEBOOK) {
            "Facebook"
        } else {
            "Google"
        }
    }

    private fun isTestPhoneNumber(phoneNumber: String) = phoneNumber == TEST_PHONE

    /**
     * The test number is honoured only in debug builds.
     */
    fun isTestPhoneAllowed(phoneText: String) = isTestPhoneNumber(phoneText) && appDataProvider.isDebugMode

    fun trackSignEvent(event: String) {
        // The subscription lives only as long as this ViewModel; errors are ignored here.
        addDisposable(signEventUseCase.loadSection(event).subscribe({ }, { }))
    }

    fun subscribeEnterCodeTimer() {
        // The connection's Disposable joins the ViewModel's disposables, so the countdown stops
        // when the ViewModel is cleared.
        enterCodeTimer.connect { onEnterCodeTimerSubscribed(it) }
    }

    fun subscribeEmailTimer() {
        enterEmailTimer.connect { onEmailTimerSubscribed(it) }
    }

    fun subscribeRemindTimer() {
        remindPasswordTimer.connect { onRemindTimerSubscribed(it) }
    }

    private fun onEnterCodeTimerSubscribed(disposable: Disposable) {
        addDisposable(disposable)
    }

    private fun onEmailTimerSubscribed(disposable: Disposable) {
        // Set on connect and cleared by the timer's doFinally, so the flag reflects a running
        // countdown.
        emailTimerStarted = true
        addDisposable(disposable)
    }

    private fun onRemindTimerSubscribed(disposable: Disposable) {
        remindTimerStarted = true
        addDisposable(disposable)
    }

    /**
     * Subscribing does not start the countdown; it only observes it once connected.
     */
    fun getEmailTimer() = enterEmailTimer.ioToMainObservable()

    fun getRemindPasswordTimer() = remindPasswordTimer.ioToMainObservable()

    /**
     * Blank input is rejected first; otherwise the dial code and number are joined into one string
     * and checked together.
     */
    fun isPhoneValid(dialCode: String, phone: String) = !phone.isBlank() && PhoneUtil.isValid(dialCode + phone)

    fun trackPropertyEvent(event: String, propertyKey: String, propertyValue: String) {
        authEventParamUseCase.track(event, propertyKey, propertyValue)
    }

    /**
     * Read from authSection on each access, not cached.
     */
    val isAuthSectionEnabled: Boolean
        get() = authSection.isEnabled()

    val isRemoteFlagEnabled: Boolean
        get() = remoteConfigSection.isRemoteFlagEnabled()

    companion object {

        // Only the public profile is requested from Facebook.
        private val FB_PERMISSIONS = listOf("public_profile")
        private const val KEY_PROVIDER = "KEY_PROVIDER"

        private const val TEST_PHONE = "666"

        // Compared against currentProvider; any other provider value falls into the Google
        // branches.
        private const val SOCIAL_PROVIDER_FACEBOOK = "Facebook"

        // Names without _OLD go through trackSignEvent, and _OLD names go through the screen
        // tracker in trackEvents.
        private const val ANALYTICS_FACEBOOK_SUCCESS = "Sign In Facebook Success"

        private const val ANALYTICS_FACEBOOK_SUCCESS_OLD = "Facebook Sign In Success"

        private const val ANALYTICS_GOOGLE_SUCCESS = "Sign In Google Success"

        private const val ANALYTICS_GOOGLE_SUCCESS_OLD = "Google Sign In Success"

        private const val ANALYTICS_FACEBOOK_SIGN_UP = "Sign Up Facebook"

        private const val ANALYTICS_FACEBOOK_SIGN_UP_OLD = "Facebook Sign Up"

        private const val ANALYTICS_GOOGLE_SIGN_UP = "Sign Up Google"

        private const val ANALYTICS_GOOGLE_SIGN_UP_OLD = "Google Sign Up"

        // Registration method names sent to trackRegistration, chosen by
        // getAppsFlyerRegistrationMethod or used directly for phone registration.
        private const val PROXY_GOOGLE_METHOD = "google"
        private const val PROXY_FB_METHOD = "facebook"
        private const val PROXY_PHONE_METHOD = "phone"
    }
}
