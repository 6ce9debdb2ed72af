/*
 * Base for the app's activities. onCreate runs subclass injection, then lets doBeforeCreate veto
 * the rest of setup: locale, content view, view binding and the wait dialog. Subscriptions go into
 * two holders, one passed through a() in onPause and the other in onDestroy, so callers choose how
 * long their work lives. Scheduler transformers and NetworkErrorHandler-based error handlers give
 * subclasses shared ways to thread work, show a loading dialog and report failures by toast or
 * retry snackbar, with auth failures sent to Navigator.
 */
package ua.com.renritra.lib.features.shared;

import android.content.Context;
import android.os.Bundle;
import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.ButterKnife;

import ua.com.evrivel.internal.adq;
import ua.com.evrivel.internal.adx;
import ua.com.evrivel.internal.aeb;
import rx.functions.Action0;
import rx.functions.Action1;
import ua.com.evrivel.internal.ajq;
import ua.com.evrivel.internal.ajx;
import ua.com.evrivel.internal.jw;
import ua.com.renritra.lib.App;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.activities.ViewInstantiator;
import ua.com.renritra.lib.dagger.AppComponent;
import ua.com.renritra.lib.data.DataManagerCase;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;
import ua.com.renritra.lib.features.shared.utils.LocaleAppUtil;
import ua.com.renritra.lib.features.shared.views.WaitMessage;
import ua.com.renritra.lib.ga.TrackerCase;
import ua.com.renritra.lib.logs.Logr;
import ua.com.renritra.lib.network.NetworkErrorHandler;
import ua.com.renritra.lib.network.model_json.ServerError;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * onPause calls a() on uiCompositeSubscription every time, while
     * screenLiveCompositeSubscription is only touched in onDestroy; pick the holder by how long
     * the work should last.
     */
    private final ajx uiCompositeSubscription;
    private final ajx screenLiveCompositeSubscription;

    private WaitMessage waitMessage;

    private Snackbar snackbar;

    /**
     * Public so other code can see whether setup was skipped; when it is true, no layout is set
     * and waitMessage stays null.
     */
    public boolean cancelOnCreate;

    @Inject DataManagerCase dataManagerCase;
    @Inject TrackerCase trackerCase;
    @Inject SpecialEventsCase specialEventsCase;
    @Inject LocaleAppUtil localeAppUtil;
    @Inject ViewInstantiator viewInstantiator;

    static {
        jw.a(true);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public abstract int getLayoutId();

    public abstract void initializeInjector();

    public BaseActivity() {

        uiCompositeSubscription = new ajx();
        screenLiveCompositeSubscription = new ajx();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Logr.d("onCreate ->" + getClass().getName());
        super.onCreate(savedInstanceState);

        // Injection has to come before doBeforeCreate and the setup below, since they use the
        // injected localeAppUtil and viewInstantiator.
        initializeInjector();

        cancelOnCreate = doBeforeCreate();

        // This branch may not run, which is why onDestroy checks waitMessage for null.
        if (!cancelOnCreate) {
            localeAppUtil.initLocale(this);
            viewInstantiator.setContentView(getLayoutId(), this);
            ButterKnife.a(this);
            waitMessage = new WaitMessage(this);
        }
    }

    public void addUiSubscription(adx subscription) {
        uiCompositeSubscription.a(subscription);
    }

    protected void addUiSubscriptions(adx... subscription) {
        for (adx s : subscription)
            addUiSubscription(s);
    }

    public void addScreenAliveSubcriptions(adx... subscription) {
        for (adx s : subscription)
            addScreenAliveSubscription(s);
    }

    public void addScreenAliveSubscription(adx subscription) {
        screenLiveCompositeSubscription.a(subscription);
    }

    public <T> adq.c<T, T> schedulers() {
        return observable -> observable.b(ajq.c())
                .a(aeb.a());
    }

    /**
     * Same threading as schedulers, plus two actions: one shows the wait dialog unless the
     * activity is finishing, the other closes it.
     */
    public <T> adq.c<T, T> schedulersWithLoading() {
        return observable -> observable.b(ajq.c())
                .a(aeb.a())
                .b(() -> {
                    if(!isFinishing()) {
                        waitMessage.show();
                    }
                })
                .c(() -> waitMessage.close());
    }

    /**
     * Messages from the handler are cast to String and shown with showToast, and the auth-failure
     * callback goes to toAuth; the overload below adds a separate ServerError callback.
     */
    public Action1<Throwable> handleWithToast() {
        return throwable -> NetworkErrorHandler.handle(
                throwable,
                getBaseContext(),
                (Action1<Object>) message -> showToast((String) message),
                this::toAuth);
    }

    public Action1<Throwable> handleWithToast(Action1<ServerError> onServerError) {
        return throwable -> NetworkErrorHandler.handle(
                throwable,
                getBaseContext(),
                onServerError,
                (Action1<Object>) o -> showToast((String) o),
                this::toAuth);
    }

    final void toAuth(){
        Navigator.toAuthRefreshTokenError(this);
    }

    /**
     * Builds a snackbar on the given view with the error message and a retry label that runs
     * retryAction, styles it, then shows it. The latest one is kept in snackbar so onDestroy can
     * act on it.
     */
    protected Action1<Throwable> handleWithSnackBarClick(View view, final Action0 retryAction) {
        return throwable ->
                NetworkErrorHandler.handle(throwable,
                        getBaseContext(),
                        message -> {
                            snackbar = Snackbar
                                    .a(view, (String) message, -1)
                                    .a(-2)
                                    .a(R.string.all_retry, v -> retryAction.call());

                            SnackBarUtil.styleSnackBar(snackbar, getBaseContext());
                            snackbar.b();
                        },
                        this::toAuth);
    }

    /**
     * Subclasses return true to stop onCreate right after injection; the result is kept in
     * cancelOnCreate.
     */
    public boolean doBeforeCreate() {
        return false;
    }

    @Override
    protected void onStart() {
        Logr.d("onStart ->" + getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        Logr.d("onStop ->" + getClass().getName());
        super.onStop();
    }

    @Override
    protected void onPause() {
        Logr.d("onPause ->" + getClass().getName());
        super.onPause();
        uiCompositeSubscription.a();
    }

    @Override
    public void onResume() {
        Logr.d("onResume ->" + getClass().getName());
        super.onResume();
        // Zero means no screen name, so only subclasses that override getScreenName with a string
        // resource are tracked on resume.
        if (getScreenName() != 0) {
            trackerCase.trackScreen(getString(getScreenName()));
        }
    }

    public int getScreenName() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        Logr.d("onDestroy ->" + getClass().getName());
        super.onDestroy();
        if (waitMessage != null) {
            waitMessage.close();
        }
        // snackbar is only assigned once a retry snackbar has been built, hence the null check.
        if (snackbar != null && snackbar.d()) {
            snackbar.c();
        }
        screenLiveCompositeSubscription.a();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Casts getApplication() to App, so this only works when the application class is App.
     */
    public AppComponent getAppComponent() {
        return ((App) getApplication()).getAppComponent();
    }

}
