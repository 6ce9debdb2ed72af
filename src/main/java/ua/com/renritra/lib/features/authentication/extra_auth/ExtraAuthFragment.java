/*
 * Offers Facebook, Google and anonymous sign-in and sends each outcome to the next screen.
 * Facebook and Google results go through authCase, and successful ones pass to navigate().
 * navigate() opens the loading screen, or asks the host activity (held as authNavigator) to show
 * registration from social data. Google sign-in takes two steps: a click opens an account picker,
 * and the matching result in onActivityResult starts the login. Any other request code goes to the
 * Facebook callback manager. Anonymous login may show a city dialog; the pick returns through
 * onDialogResult, which stores the city and currency and then opens the anonymous start screen.
 */
package ua.com.renritra.lib.features.authentication.extra_auth;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.facebook.FacebookException;
import com.google.android.gms.auth.GooglePlayServicesAvailabilityException;
import com.google.android.gms.auth.UserRecoverableAuthException;

import java.io.IOException;
import java.io.Serializable;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.functions.Action1;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.authentication.AuthCase;
import ua.com.renritra.lib.features.authentication.AuthNavigator;
import ua.com.renritra.lib.features.authentication.AuthenticationComponent;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.features.settings.DialogItemClickAction;
import ua.com.renritra.lib.features.settings.city.CityDialog;
import ua.com.renritra.lib.features.settings.city.UiCountry;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.Navigator;
import ua.com.renritra.lib.features.shared.dialogues.ContainDialogFragment;
import ua.com.renritra.lib.features.shared.misc.Pair;
import ua.com.renritra.lib.features.shared.utils.GooglePlayUtils;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.logs.Logr;
import ua.com.renritra.lib.network.model_json.City;
import ua.com.renritra.lib.network.model_json.OAuthLoginResult;

public class ExtraAuthFragment extends BaseFragment implements ContainDialogFragment {

    /**
     * One request code is used for the account picker, the Play services update dialog and the
     * recoverable-auth intent. So every one of their results returns through the Google branch of
     * onActivityResult.
     */
    private static final int REQUEST_CODE_GOOGLE_PICK_ACCOUNT = 1000;

    @Inject
    CountryCase countryCase;
    @Inject
    AuthCase authCase;

    /**
     * Non-null only between onViewCreated and onDestroyView. navigate() dereferences it on
     * NeedRegisterUser, so a result arriving outside that window would have nothing to call.
     */
    private AuthNavigator authNavigator;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth_extra;
    }

    @Override
    protected int getScreenName() {
        return 0;
    }

    @Override
    protected void initializeInjector(final Context context) {
        getComponent(AuthenticationComponent.class, context).inject(this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity must implement AuthNavigator, otherwise this cast throws
        // ClassCastException.
        authNavigator = (AuthNavigator) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        authNavigator = null;
    }

    @OnClick(R.id.btn_fb_login)
    void fbLoginClick() {
        addScreenAliveSubscription(authCase.fbLogin(this)
            .a(schedulersAndLoadingAndFragmentAlive())
            .a(navigate(), handleFbOAuthException()));
    }

    @OnClick(R.id.btn_google_login)
    void googleLoginClick() {
        // An empty message means Play services are usable. Otherwise the message is toasted and no
        // picker is opened.
        final String msg = GooglePlayUtils.getMsgIfGooglePlayErrorOccur(getContext());
        if (TextUtils.isEmpty(msg)) {
            Navigator.toGoogleLoginForResult(this, REQUEST_CODE_GOOGLE_PICK_ACCOUNT);
        } else {
            showToast(msg);
        }
    }

    @OnClick(R.id.ib_anonym_login)
    void anonymLoginClick() {
        addScreenAliveSubscription(
            authCase.anonymLogin()
                .d(token -> {
                    // The login token is not used. The value returned by loadIfShouldPick is what
                    // the success handler below receives as cities.
                    return countryCase.loadIfShouldPick();
                })
                .a(schedulersAndLoadingAndFragmentAlive())
                .a(cities -> {
                    // A null list skips the city choice and goes straight to the anonymous start.
                    // Otherwise the dialog is tagged with DialogID.City's name, and its pick comes
                    // back in onDialogResult.
                    if (cities != null) {
                        //select dialog cities
                        CityDialog.getInstance(DialogID.City, cities, countryCase.getCityPosition())
                            .show(getChildFragmentManager(), DialogID.City.name());
                    } else {
                        Navigator.toStartAnonym(getActivity());
                    }
                }, e -> {
                    handleWithToast().call(e);
                })
        );
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_GOOGLE_PICK_ACCOUNT) {
            // A cancelled picker does nothing, so the user stays on this screen.
            if (resultCode == Activity.RESULT_OK) {
                addScreenAliveSubscription(
                    authCase.googleLogin(data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME), getActivity())
                        .a(schedulersAndLoadingAndFragmentAlive())
                        .a(navigate(), handleGoogleOAuthException()));
            }
        } else {
            // Any other request code is treated as a Facebook SDK result and handed to the
            // callback manager from authCase.
            authCase.getFbCallbackManager().a(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDialogResult(final Serializable id, final Serializable result) {
        // The id is cast unchecked, so only DialogID values may be passed as dialog ids here.
        switch ((DialogID) id) {
            case City:
                //City click
                final DialogItemClickAction action = (DialogItemClickAction) result;
                //Set default city and currency from dialog for locale (anonymous)
                credentialsStorage.setCityId(((City) ((Pair) action.get()).second).getId());
                credentialsStorage.setCurrency(((UiCountry) ((Pair) action.get()).first).getCurrencyCode());

                Navigator.toStartAnonym(getActivity());
                break;
        }
    }

    private Action1<OAuthLoginResult> navigate() {
        return r -> {
            // Any status other than these two is ignored, and the user stays on this screen.
            switch (r.getLoginStatus()) {
                case AuthorizeCompleted:
                    Navigator.toLoad(getActivity());
                    break;
                case NeedRegisterUser:
                    authNavigator.showRegisterFromSocial(r.getData()
                        .getUserData());
                    break;
            }
        };
    }

    private Action1<Throwable> handleFbOAuthException() {
        return throwable -> {
            // Facebook SDK failures get a fixed message. Any other error goes to the shared toast
            // handler.
            if (throwable instanceof FacebookException) {
                showToast(R.string.auth_extra_facebook_error);
            } else {
                handleWithToast().call(throwable);
            }
        };
    }

    private Action1<Throwable> handleGoogleOAuthException() {
        return throwable -> {

            // Both recoverable Google cases reuse the picker request code, so their results
            // re-enter the Google branch of onActivityResult. Network and HTTP errors use the
            // shared toast, and anything else gets a generic message.
            if (throwable instanceof GooglePlayServicesAvailabilityException) {
                GooglePlayServicesAvailabilityException e = (GooglePlayServicesAvailabilityException) throwable;
                GooglePlayUtils.showUpdateServicesDialog(e.getConnectionStatusCode(), getActivity(), REQUEST_CODE_GOOGLE_PICK_ACCOUNT);
            } else if (throwable instanceof UserRecoverableAuthException) {
                UserRecoverableAuthException e = (UserRecoverableAuthException) throwable;
                startActivityForResult(e.getIntent(), REQUEST_CODE_GOOGLE_PICK_ACCOUNT);
            } else if (throwable instanceof HttpException || throwable instanceof IOException) {
                handleWithToast().call(throwable);
            } else {
                showToast(R.string.auth_extra_unexpected_exception);
            }
            // The error is logged in every branch, including those that already showed something
            // to the user.
            Logr.e(throwable);
        };
    }

    /**
     * Ids for this fragment's child dialogs. The constant's name also serves as the dialog
     * fragment tag.
     */
    enum DialogID {
        City,
    }
}
