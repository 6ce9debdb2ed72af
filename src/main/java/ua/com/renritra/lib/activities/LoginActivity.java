/*
 * Dagger injects the use cases in initializeInjector, then onCreate starts the dot animation and
 * picks a load path at once. Each load path ends by subscribing to notifications and navigating to
 * the main screen. A load failure either shows the error panel, whose retry button reruns that
 * same load method, or opens authentication. Load subscriptions are registered through
 * addScreenAliveSubscription, while the notification subscription is not. onStop cleans up the
 * animator created in onCreate.
 */
package ua.com.renritra.lib.activities;

import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import ua.com.evrivel.internal.aeb;
import rx.functions.Action0;
import rx.functions.Action1;
import ua.com.evrivel.internal.aeh;
import ua.com.evrivel.internal.ajq;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.features.authentication.AuthCase;
import ua.com.renritra.lib.features.authentication.DaggerAuthenticationComponent;
import ua.com.renritra.lib.features.authentication.load.LoadCase;
import ua.com.renritra.lib.features.profile.ProfileCase;
import ua.com.renritra.lib.features.shared.BaseActivity;
import ua.com.renritra.lib.features.shared.Navigator;
import ua.com.renritra.lib.features.shared.anim.DotAnimator;
import ua.com.renritra.lib.gcm.GcmCase;
import ua.com.renritra.lib.network.NetworkErrorHandler;
import ua.com.renritra.lib.network.model_json.Profile;

/**
 *  Start screen that decides:
 *   whether to load anonymous or authorized user data,
 *   switch to a stored authorized profile,
 *   or open the authentication screen.
 *   After data is loaded it opens the main screen.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Intent extra key; when it is true, mainLoginCase loads anonymous data before looking at
     * stored credentials or profiles.
     */
    public static final String ANONYM_KEY = "ANONYM_KEY";

    @BindView(R.id.dot) View dot;
    @BindView(R.id.fl_anim_container) FrameLayout flAnimContainer;
    @BindView(R.id.network_error_container) PercentRelativeLayout errorContainer;
    @BindView(R.id.button_try_again) Button retryButton;

    @Inject AuthCase authCase;
    @Inject LoadCase loadCase;
    @Inject CredentialsStorage credentialsStorage;
    @Inject GcmCase gcmCase;
    @Inject ProfileCase profileCase;

    private DotAnimator dotAnimator;

    @Override
    protected void initializeInjector() {
        DaggerAuthenticationComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dotAnimator = new DotAnimator();
        // The global layout listener runs the animation after the container is laid out, and it
        // fires on every layout pass, not only the first.
        flAnimContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> dotAnimator.runAnimation(dot));
        mainLoginCase();
    }

    private void mainLoginCase() {
        boolean anonymEntrance = getIntent().getBooleanExtra(ANONYM_KEY, false);

        // Branch order matters: the anonymous extra wins over an authorized session, and an
        // authorized session wins over any stored profiles.
        if (anonymEntrance) {
             loadAnonymData();
        } else if (credentialsStorage.isAuthorized()) {
            loadUserData();
        } else if(!profileCase.hasProfiles()) {
            loadAnonymData();
        } else {
            List<Profile> profiles = profileCase.getProfiles();
            // Example: with two profiles whose first email is "anonym", index is 1, so the second
            // profile is checked; with any other list index is 0.
            int index = profiles.size() == 2 && profiles.get(0).getEmail().equals("anonym")
                    ? 1 : 0;

            // A profile switch happens only with exactly two profiles whose chosen one has a token
            // marked authorized; one profile, three or more, or an unauthorized token opens the
            // auth screen.
            if (profiles.size() == 2 && profiles.get(index).getToken() != null
                    && profiles.get(index).getToken().getAuthorized()) {
                // On success loadUserData runs; on failure only a toast is shown and nothing is
                // loaded.
                profileCase.switchProfile(profiles.get(index).getEmail())
                        .a(n -> loadUserData(),
                           error -> handleWithToast().call(error));
            } else {
                Navigator.toAuth(this, false);
            }
        }
    }

    /**
     * Called after each successful load; errors go to NetworkErrorHandler with aeh.a() passed in
     * both callback slots.
     */
    public void subscribeToNotifications() {
        gcmCase.subscribeToNotifications()
                .b(ajq.c())
                .a(aeb.a())
                .a(aeh.a(),
                        error -> NetworkErrorHandler.handle(error,
                                getBaseContext(), aeh.a(), aeh.a()));
    }

    final void loadAnonymData() {
        // Passing this method itself as the retry action makes the retry button repeat the
        // anonymous load.
        addScreenAliveSubscription(loadCase.loadAnonymUserData()
                .a(schedulers())
                .a(data -> {
                    subscribeToNotifications();
                    Navigator.toMain(this);
                }, error -> handleWithNetworkErrorDialog(flAnimContainer, this::loadAnonymData).call(error)));
    }

    final void loadUserData() {
        // Same flow as loadAnonymData, but the retry action repeats the authorized-user load.
        addScreenAliveSubscription(loadCase.loadUserData()
                .a(schedulers())
                .a(data -> {
                    subscribeToNotifications();
                    Navigator.toMain(this);
                }, error -> handleWithNetworkErrorDialog(flAnimContainer, this::loadUserData).call(error)));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // dotAnimator is always assigned in onCreate, so it is non-null here.
        dotAnimator.clean();
    }

    /**
     * Builds an error handler for NetworkErrorHandler: one callback reveals errorContainer and
     * wires retryButton, and the other opens the auth screen without anonymous entry.
     */
    protected Action1<Throwable> handleWithNetworkErrorDialog(View rootLayout, Action0 onRetry) {
        return error -> NetworkErrorHandler.handle(error, getBaseContext(),
                errorM -> {
                    errorContainer.setVisibility(View.VISIBLE);
                    // The listener is replaced on each error, so only the latest onRetry runs, and
                    // the panel is hidden before that retry starts.
                    retryButton.setOnClickListener(v -> {
                        errorContainer.setVisibility(View.GONE);
                        onRetry.call();
                    });
                },
                () -> Navigator.toAuth(this, false));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_load;
    }

    @Override protected int getScreenName() {
        return R.string.login_activity;
    }
}
