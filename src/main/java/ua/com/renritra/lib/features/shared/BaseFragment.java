/*
 * Base class for the app's fragments. onCreateView takes services from the application component
 * and inflates the subclass layout. onViewCreated binds the views, runs the subclass injector and
 * builds the WaitMessage. Subclasses register subscriptions in three sets, and a() is called on
 * each set at pause, stop or destroy. They wrap their streams with the transformer factories,
 * whose item filters consult isFragmentAlive. They route errors through the handler factories,
 * which pass a toast or snackbar callback and toAuth to NetworkErrorHandler.handle.
 */
package ua.com.renritra.lib.features.shared;

import android.content.Context;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.snackbar.Snackbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.hannesdorfmann.fragmentargs.FragmentArgs;

import ua.com.evrivel.internal.adq;
import ua.com.evrivel.internal.adx;
import ua.com.evrivel.internal.aeb;
import rx.functions.Action0;
import rx.functions.Action1;
import ua.com.evrivel.internal.ajq;
import ua.com.evrivel.internal.ajx;
import ua.com.renritra.lib.App;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.dagger.AppComponent;
import ua.com.renritra.lib.dagger.HasComponent;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.data.DataManagerCase;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;
import ua.com.renritra.lib.features.shared.views.WaitMessage;
import ua.com.renritra.lib.ga.TrackerCase;
import ua.com.renritra.lib.logs.Logr;
import ua.com.renritra.lib.network.NetworkErrorHandler;
import ua.com.renritra.lib.network.model_json.ServerError;

public abstract class BaseFragment extends Fragment {

    /**
     * Both public services are assigned in onCreateView, so they stay null until a view is first
     * created; onResume relies on trackerCase being set by then.
     */
    public CredentialsStorage credentialsStorage;
    public TrackerCase trackerCase;
    SpecialEventsCase specialEventsCase;
    DataManagerCase dataManagerCase;

    /**
     * Each set has a() called at its own lifecycle point: this one in onDestroy, the UI set in
     * onPause, the visible set in onStop. Choose the add method by how far into the lifecycle a
     * subscription should reach.
     */
    private final ajx screenLiveCompositeSubscription = new ajx();
    private final ajx uiCompositeSubscription = new ajx();
    private final ajx screenVisibleSubscription = new ajx();

    private Snackbar snackbar;

    private WaitMessage waitMessage;

    /**
     * Builds a callback for a location settings check; only RESOLUTION_REQUIRED is acted on, and
     * every other status code, as well as every device below Lollipop, falls through with no
     * action.
     */
    public Action1<LocationSettingsResult> handleLocationUpdateIssues() {
        return locationSettingsResult -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final Status status = locationSettingsResult.getStatus();
                switch (locationSettingsResult.getStatus().getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Opens the resolution screen from the host activity, and 101 is the
                            // request code handed back to the activity's result callback. If the
                            // intent cannot be sent, the error is logged and a toast shows the
                            // autocomplete_enable_gps string.
                            status.startResolutionForResult(getActivity(), 101);
                        } catch (IntentSender.SendIntentException e) {
                            Logr.e("Error opening settings activity.", e);
                            showToast(R.string.autocomplete_enable_gps);
                        }
                        break;
                }
            }
        };
    }

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills annotated argument fields from the arguments bundle before the later callbacks,
        // where subclasses may read them.
        FragmentArgs.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logr.d("onCreateView in ->" + getClass().getName());
        AppComponent appComponent = App.get(getContext()).getAppComponent();

        credentialsStorage = appComponent.provideCredentialStorage();
        trackerCase = appComponent.provideGaInteractor();

        // Locale setup runs before inflation, so the layout is inflated after it. The view is not
        // attached here because the fragment framework attaches the returned view itself.
        appComponent.provideApplicationLocaleUtil().initLocale(getContext());
        return inflater.inflate(getLayoutId(), container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logr.d("onViewCreated in ->" + getClass().getName());
        super.onViewCreated(view, savedInstanceState);
        // The binder is kept so onDestroy can release it; initializeInjector runs only after
        // binding, with the host activity as context.
        unbinder = ButterKnife.a(this, view);

        initializeInjector(getActivity());

        // Built only here, so the loading transformers below must not run before this call or
        // their lambdas would find waitMessage null.
        waitMessage = new WaitMessage(getActivity());
    }

    @Override
    public void onStart() {
        Logr.d("onStart in ->" + getClass().getName());
        super.onStart();
    }

    @Override
    public void onResume() {
        Logr.d("onResume in ->" + getClass().getName());
        super.onResume();
        // A screen name of 0 means no tracking; any other value is treated as a string resource id
        // and resolved to text before trackScreen.
        if (getScreenName() != 0) {
            trackerCase.trackScreen(getActivity().getString(getScreenName()));
        }
    }

    @Override
    public void onPause() {
        Logr.d("onPause in ->" + getClass().getName());
        super.onPause();
        uiCompositeSubscription.a();
    }

    @Override
    public void onStop() {
        Logr.d("onStop in ->" + getClass().getName());
        super.onStop();
        screenVisibleSubscription.a();
    }

    @Override
    public void onDestroy() {
        Logr.d("onDestroy in ->" + getClass().getName());
        super.onDestroy();
        screenLiveCompositeSubscription.a();
        // These null checks cover a fragment whose view was never created, so waitMessage was
        // never built, and one that never showed a snackbar.
        if (waitMessage != null) {
            waitMessage.close();
        }

        if (snackbar != null && snackbar.d()) {
            snackbar.c();
        }

        // unbinder is null if the view was never created, so there is nothing to unbind then.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The varargs helpers loop over the single-add methods, so an empty call adds nothing.
     */
    public void addScreenAliveSubscriptions(adx... subscriptions) {
        for (adx subscription : subscriptions) {
            addScreenAliveSubscription(subscription);
        }
    }

    public void addScreenAliveSubscription(adx subscription) {
        screenLiveCompositeSubscription.a(subscription);
    }

    public void addUiSubscription(adx unimportantSubscription) {
        uiCompositeSubscription.a(unimportantSubscription);
    }

    public void addScreenVisibleSubscription(adx subscription) {
        screenVisibleSubscription.a(subscription);
    }

    public void addScreenVisibleSubscriptions(adx... subscriptions) {
        for (adx subscription : subscriptions) {
            addScreenVisibleSubscription(subscription);
        }
    }

    public void addUiSubscriptions(adx... subscriptions) {
        for (adx subscription : subscriptions) {
            addUiSubscription(subscription);
        }
    }

    /**
     * The lambda given to c checks isFragmentAlive per item as it arrives, not once at subscribe
     * time, so a fragment that dies mid-stream is caught.
     */
    public <T> adq.c<T, T> fragmentAlive() {
        return upstream -> upstream.c(t -> isFragmentAlive());
    }

    /**
     * The lambdas given to b and c call show and close on waitMessage, then the same per-item
     * alive check as fragmentAlive is applied.
     */
    public <T> adq.c<T, T> loadingAndFragmentAlive() {
        return upstream -> upstream.b(() -> waitMessage.show())
                .c(() -> waitMessage.close())
                .a(upstream2 -> upstream2.c(t -> isFragmentAlive()));
    }

    public <T> adq.c<T, T> schedulersAndFragmentAlive() {
        // Applies the same per-item alive check as fragmentAlive after the b(ajq.c()) and
        // a(aeb.a()) calls.
        return upstream -> upstream.b(ajq.c()).a(aeb.a())
                .a(upstream2 -> upstream2.c(t -> isFragmentAlive()));
    }

    public <T> adq.c<T, T> schedulersAndLoadingAndFragmentAlive() {
        return upstream -> upstream.b(ajq.c()).a(aeb.a())
                .b(() -> waitMessage.show())
                .c(() -> waitMessage.close())
                .a(upstream2 -> upstream2.c(t -> isFragmentAlive()));
    }

    /**
     * Reuses schedulersAndFragmentAlive, then sets the given layout's refreshing flag to true and
     * false from the lambdas given to b and c. The layout is captured, so it should still be on
     * screen when the stream runs.
     */
    public <T> adq.c<T, T> schedulersAndFragmentAliveAndRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        return upstream -> upstream.a(schedulersAndFragmentAlive())
                .b(() -> swipeRefreshLayout.setRefreshing(true))
                .c(() -> swipeRefreshLayout.setRefreshing(false));
    }

    protected <T> adq.c<T, T> fragmentAliveAndRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        return upstream -> upstream.a(fragmentAlive())
                .b(() -> swipeRefreshLayout.setRefreshing(true))
                .c(() -> swipeRefreshLayout.setRefreshing(false));
    }

    /**
     * Final so subclasses keep this behaviour; passed as a method reference by each error handler
     * factory below.
     */
    final void toAuth() {
        Navigator.toAuthRefreshTokenError(getActivity());
    }

    protected void showSnackBar(final View rootView, final Action0 buttonAction, final String text, final String buttonText) {
        // Stored in the field so onDestroy can reach it; only the latest snackbar is held, so an
        // earlier one is no longer reachable there.
        snackbar = Snackbar.a(rootView, text, Snackbar.LENGTH_SHORT)
                .a(Snackbar.LENGTH_INDEFINITE)
                .a(buttonText, v -> {
                    buttonAction.call();
                });
        SnackBarUtil.styleSnackBar(snackbar, getContext());
        snackbar.b();
    }

    /**
     * Each error goes to NetworkErrorHandler.handle with a text callback that shows a snackbar,
     * whose button is labelled with the all_retry string and runs buttonAction, plus toAuth.
     */
    public Action1<Throwable> handleWithSnackBarClick(final View rootView, final Action0 buttonAction) {
        return throwable -> {
            NetworkErrorHandler.handle(throwable, getContext(),
                    errorText -> showSnackBar(rootView, buttonAction, (String) errorText, getString(R.string.all_retry)),
                    this::toAuth);
        };
    }

    public Action1<Throwable> handleWithToast() {
        return throwable -> {
            NetworkErrorHandler.handle(throwable, getContext(),
                    errorText -> showToast((String) errorText),
                    this::toAuth);
        };
    }

    /**
     * Adds a ServerError callback ahead of the text callback; the other arguments match the
     * overload above.
     */
    public Action1<Throwable> handleWithToast(Action1<ServerError> customServerErrorAction) {
        return throwable -> {
            NetworkErrorHandler.handle(throwable, getContext(),
                    customServerErrorAction,
                    errorText -> showToast((String) errorText),
                    this::toAuth);
        };
    }

    /**
     * The first cast checks only that context implements HasComponent; componentType.cast then
     * throws ClassCastException if the component is not of the requested type.
     */
    public <C> C getComponent(Class<C> componentType, Context context) {
        return componentType.cast(((HasComponent<C>) context).getComponent());
    }

    /**
     * Both overloads drop the toast when the fragment is not alive, so error callbacks arriving
     * after detach show nothing.
     */
    public void showToast(String text) {
        if (isFragmentAlive()) {
            Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(int text) {
        if (isFragmentAlive()) {
            Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
        }
    }

    protected void callIfFragmentAlive(Action0 action) {
        if (isFragmentAlive()) {
            action.call();
        }
    }

    public boolean isFragmentAlive() {
        // True only when all five checks pass: host activity present, added, not detached, view
        // present and not being removed.
        return getActivity() != null && isAdded() && !isDetached() && getView() != null && !isRemoving();
    }

    public abstract void initializeInjector(Context context);

    public abstract int getLayoutId();

    /**
     * Return 0 to skip screen tracking in onResume.
     */
    public abstract int getScreenName();

    public WaitMessage getWaitMessage() {
        return waitMessage;
    }
}
