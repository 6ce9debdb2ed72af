/*
 * Handles sign-in, registration and password reset through networkService.evrivelApi(), and
 * validates form input by returning string resource ids. Each login path (password, anonymous,
 * Facebook, Google) first runs cleanPreviousProfileData, which goes through GcmCase and then
 * storageManager.logout(false). Only after that does it call the server. Tokens the server returns
 * are written into CredentialsStorage, the state these methods share. Facebook login registers its
 * callback on the one manager created in the constructor, and getFbCallbackManager hands that same
 * object out.
 */
package ua.com.renritra.lib.features.authentication;

import android.content.Context;
import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookException;
import com.google.android.gms.auth.GoogleAuthUtil;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import ua.com.evrivel.internal.adq;
import ua.com.evrivel.internal.adw;
import ua.com.evrivel.internal.aeb;
import rx.functions.Func1;
import ua.com.evrivel.internal.ajq;
import ua.com.evrivel.internal.ph;
import ua.com.evrivel.internal.pi;
import ua.com.evrivel.internal.rn;
import ua.com.evrivel.internal.ro;
import ua.com.evrivel.internal.tv;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.dagger.SingleIn;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.data.DataManagerCase;
import ua.com.renritra.lib.features.shared.utils.AndroidUtil;
import ua.com.renritra.lib.features.shared.utils.LocaleAppUtil;
import ua.com.renritra.lib.features.shared.utils.MD5Util;
import ua.com.renritra.lib.features.shared.utils.RxPretty;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.gcm.GcmCase;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.LoginConfirm;
import ua.com.renritra.lib.network.model_json.OAuthLogin;
import ua.com.renritra.lib.network.model_json.OAuthLoginResult;
import ua.com.renritra.lib.network.model_json.OAuthUserData;
import ua.com.renritra.lib.network.model_json.Register;
import ua.com.renritra.lib.network.model_json.ResetPassEmail;
import ua.com.renritra.lib.network.model_json.ServerError;
import ua.com.renritra.lib.network.model_json.Token;

@SingleIn(AuthenticationComponent.class)
public class AuthCase {
    private final INetworkService networkService;
    private final CredentialsStorage credentialsStorage;
    private final GcmCase gcmCase;
    /**
     * Created once per instance; getFbOAuthLogin registers its callback on this object and
     * getFbCallbackManager returns it.
     */
    private final ph fbCallbackManager;
    private final DataManagerCase storageManager;

    public AuthCase(INetworkService networkService, CredentialsStorage credentialsStorage, DataManagerCase storageManager, GcmCase gcmCase) {
        this.networkService = networkService;
        this.credentialsStorage = credentialsStorage;
        this.gcmCase = gcmCase;
        fbCallbackManager = ph.a.a();
        this.storageManager = storageManager;
    }

    /**
     * The unsubscribe step passes through RxPretty.exponentialBackoff(5, 2, SECONDS), and the
     * lambda given to h maps any throwable to null. storageManager.logout(false) is then called
     * from the b lambda. login, anonymLogin, fbLogin and googleLogin chain their server call after
     * this, and registerSocial runs it after loginConfirm.
     */
    public adq<Void> cleanPreviousProfileData() {
        return gcmCase.unsubscribeFromNotificationsIfTokenNotRefreshed()
                .i(RxPretty.exponentialBackoff(5, 2, TimeUnit.SECONDS))
                .h(throwable -> null)
                .b(ajq.c())
                .a(aeb.a())
                .b(aVoid -> storageManager.logout(false))
                .a(ajq.c());
    }

    /**
     * The password is sent as its MD5 hash, together with the stored OaUID and its MD5. The token
     * is saved only when getAuthorized() is true, so an unauthorised token is not stored.
     */
    public adq<Token> login(String emailOrPhone, String password) {
        return cleanPreviousProfileData()
                .d(aVoid -> networkService.evrivelApi()
                        .auth(emailOrPhone, MD5Util.asMd5(password), "password", credentialsStorage.getOaUID(), credentialsStorage.getMD5OaUID())
                        .b(token -> {
                            if (token.getAuthorized()) {
                                credentialsStorage.setToken(token);
                            }
                        }));
    }

    /**
     * Authenticates with an empty login and password. Unlike login, the token is saved with no
     * authorisation check, and credentialsStorage.initializeAnonym() is called after it.
     */
    public adq<Token> anonymLogin() {
        return cleanPreviousProfileData()
                .d(aVoid -> networkService.evrivelApi()
                        .auth("", "", "password", credentialsStorage.getOaUID(), credentialsStorage.getMD5OaUID())
                        .b(credentialsStorage::setToken)
                        .b(token -> credentialsStorage.initializeAnonym()));
    }

    /**
     * The Facebook result is turned into an OAuthLogin and handed to
     * handleOAuthLoginAndCleanAccount. A cancelled dialog only calls onCompleted, so no login
     * value is emitted.
     */
    public adq<OAuthLoginResult> fbLogin(Fragment fragment) {
        return cleanPreviousProfileData()
                .d(aVoid -> getFbOAuthLogin(fragment)
                        .a(ajq.c())
                        .d(handleOAuthLoginAndCleanAccount()));
    }

    /**
     * GoogleAuthUtil.getToken and getAccountId run inside the subscribe call of
     * getGoogleOAuthLogin, and both are blocking calls.
     */
    public adq<OAuthLoginResult> googleLogin(String email, Context context) {
        return cleanPreviousProfileData()
                .d(aVoid -> getGoogleOAuthLogin(email, context)
                        .d(handleOAuthLoginAndCleanAccount()));
    }

    /**
     * Sends the provider login to oAuthLogin. The nested token is saved only when
     * isAuthoriseCompleted() is true; otherwise nothing is stored.
     */
    private Func1<OAuthLogin, adq<? extends OAuthLoginResult>> handleOAuthLoginAndCleanAccount() {
        return login -> networkService.evrivelApi().oAuthLogin(login)
                .b(result -> {
                    if (result.isAuthoriseCompleted())
                        credentialsStorage.setToken(result.getData().getToken());
                });
    }

    private adq<OAuthLogin> getFbOAuthLogin(final Fragment fragment) {
        return adq.a(new adq.a<ro>() {
            @Override
            public void call(final adw<? super ro> subscriber) {
                rn.a().a(fbCallbackManager, new pi<ro>() {

                    @Override
                    public void onSuccess(ro loginResult) {
                        // onNext is skipped for an unsubscribed subscriber, but onCompleted is
                        // still sent in both cases.
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(loginResult);
                        }
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onCancel() {
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(FacebookException error) {
                        // Only for a FacebookAuthorizationException with AccessToken.a() not null
                        // does rn.a().b() run before the error is passed on. Any other error goes
                        // straight to onError.
                        if (error instanceof FacebookAuthorizationException) {
                            if (AccessToken.a() != null) {
                                rn.a().b();
                            }
                        }
                        subscriber.onError(error);
                    }

                });
                // The callback is registered above before this request is made. The request asks
                // for the public_profile and email permissions.
                rn.a().a(fragment, Arrays.asList("public_profile", "email"));
            }
        }).f(result -> new OAuthLogin(result.a().b(), result.a().i(), OAuthLogin.Provider.Facebook.toString()));
    }

    private adq<OAuthLogin> getGoogleOAuthLogin(final String email, final Context context) {
        return adq.a(new adq.a<OAuthLogin>() {
            @Override
            public void call(adw<? super OAuthLogin> subscriber) {
                try {
                    // Any exception from either call goes to onError, unless the subscriber has
                    // unsubscribed, in which case it is dropped.
                    String token = GoogleAuthUtil.getToken(context, email, "oauth2:https://www.googleapis.com/auth/userinfo.email");
                    String accountId = GoogleAuthUtil.getAccountId(context, email);
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(new OAuthLogin(token, accountId, OAuthLogin.Provider.GooglePlus.toString()));
                    }
                    subscriber.onCompleted();

                } catch (Exception e) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                }
            }
        });
    }

    public ph getFbCallbackManager() {
        return fbCallbackManager;
    }

    public adq<Token> register(String password2, String password3, String name, String emailOrPhone, int cityID) {
        // cityID becomes its decimal string, e.g. 12 gives "12". The locale name is looked up from
        // the stored locale id and lower-cased.
        String cityId = String.valueOf(cityID);
        String localeName = LocaleAppUtil.getLocaleByID(credentialsStorage.getLocaleId()).toLowerCase();
        // password2 fills two Register fields and password3 fills one. After registration, login
        // runs with emailOrPhone and password2, so password2 is the password that signs in.
        return networkService.evrivelApi()
                .register(new Register(emailOrPhone, password3, name, password2, password2, cityId, localeName))
                .d(register -> login(emailOrPhone, password2));
    }

    public adq<Boolean> registerSocial(String name, String email, int cityID, OAuthUserData userData) {
        // The city id is stored before the request is sent, so it stays set even if loginConfirm
        // fails.
        credentialsStorage.setCityId(cityID);
        return networkService.evrivelApi()
                .loginConfirm(new LoginConfirm(email, userData.getEmail(), name, userData.getPicture(), userData.getExternalLoginData()))
                .a(aeb.a())
                .d(result -> cleanPreviousProfileData()
                        .f(aVoid -> {
                            if (result.isRegisterCompleted()) {
                                credentialsStorage.setToken(result.getData().getToken());
                            }
                            return result.isRegisterCompleted();
                        }));
    }

    public adq<Void> resetPassword(String email) {
        return networkService.evrivelApi().resetPass(new ResetPassEmail(email));
    }

    // Returns the string resource id of the validation error, or -1 if the input is valid.
    public int validate(String name, String email, String confirmationMessage, boolean phoneValid) {
        // Only confirmationMessage is checked for email format; email and name are only checked
        // for emptiness. Checks run in order, so an empty name reports
        // registrationInvalidEmptyInput even when phoneValid is false.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(confirmationMessage) || TextUtils.isEmpty(name)) {
            return R.string.registrationInvalidEmptyInput;
        } else if (!isEmailValid(confirmationMessage)) {
            return R.string.registrationInvalidEmailMessage;
        } else if (!phoneValid) {
            return R.string.registrationInvalidPhoneMessage;
        }

        return -1;
    }

    public int validate(String password2, String password3, String name, String emailOrPhone, String confirmationMessage, boolean phoneValid) {
        if (TextUtils.isEmpty(emailOrPhone) || TextUtils.isEmpty(confirmationMessage) || TextUtils.isEmpty(name) || TextUtils.isEmpty(password2) || TextUtils.isEmpty(password3)) {
            return R.string.registrationInvalidEmptyInput;
        } else if (!isEmailValid(confirmationMessage)) {
            return R.string.registrationInvalidEmailMessage;
        } else if (!phoneValid) {
            return R.string.registrationInvalidPhoneMessage;
        } else if (TextUtils.isEmpty(password2.trim()) || Pattern.compile("\\s").matcher(password2).find()) {
            return R.string.registration_pass_empty;
        } else if (!password2.equals(password3)) {
            return R.string.registration_passwords_do_not_match;
        } else if (password2.length() < 6) {
            return R.string.registration_pass_short;
        }

        return -1;
    }

    /**
     * Returns -1 for valid input, like the other validate overloads.
     */
    public int validate(String email) {
        if (TextUtils.isEmpty(email))
            return R.string.registrationInvalidEmptyInput;
        else if (!isEmailValid(email))
            return R.string.registrationInvalidEmailMessage;

        return -1;
    }

    private boolean isEmailValid(String confirmationMessage) {
        // matches() requires AndroidUtil.EMAIL_ADDRESS to cover the whole string, not just part of
        // it.
        return !TextUtils.isEmpty(confirmationMessage) && AndroidUtil.EMAIL_ADDRESS.matcher(confirmationMessage).matches();
    }

    /**
     * Checks the model errors for the keys Email, Password and Phone in that order, and reads its
     * message from the first key found. Returns an empty string when there is no error, no model
     * errors or none of those keys.
     */
    public String parseModelError(ServerError errorBody) {
        String errorMessage = "";
        if (errorBody.getError() != null) {
            if (errorBody.getError().getModel_errors() != null) {
                tv report = errorBody.getError().getModel_errors();
                if (report.a("Email")) {
                    errorMessage = report.b("Email").a(0).b();
                } else if (report.a("Password")) {
                    errorMessage = report.b("Password").a(0).b();
                } else if (report.a("Phone")) {
                    errorMessage = report.b("Phone").a(0).b();
                }
            }
        }
        return errorMessage;
    }

    /**
     * Only checks that both values are present; the password rules of the six-argument overload do
     * not apply here.
     */
    public int validate(String userName, String pass) {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(pass))
            return R.string.registrationInvalidEmptyInput;
        else
            return -1;
    }
}
