/*
 * Runs a started Android service that drives an order search: it reacts to SearchBus events, polls
 * order status while a foreground progress notification is shown, and for each status either
 * restarts progress, recreates the order, or posts a final status and stops itself. The callbacks
 * share the last seen status, the progress and polling subscriptions (replaced whenever they are
 * rescheduled) and the notification made in scheduleOrderStatus, which rescheduleProgress and
 * handle also use. Every subscription is added to compositeSubscription, which onDestroy acts on.
 * Injection runs in onCreate before any subscribing, because the subscribing code reads the
 * injected fields.
 */
package ua.com.renritra.lib.features.search;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import ua.com.evrivel.internal.adq;
import ua.com.evrivel.internal.adx;
import ua.com.evrivel.internal.aeb;
import rx.functions.Action0;
import rx.functions.Action1;
import ua.com.evrivel.internal.ajq;
import ua.com.evrivel.internal.ajx;
import ua.com.renritra.lib.App;
import ua.com.renritra.lib.data.DataManagerCase;
import ua.com.renritra.lib.features.order.OrderCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.shared.Navigator;
import ua.com.renritra.lib.features.shared.utils.RxPretty;
import ua.com.renritra.lib.ga.TrackerCase;
import ua.com.renritra.lib.gcm.notifications.NotificationManager;
import ua.com.renritra.lib.gcm.notifications.SearchInProgressNotification;
import ua.com.renritra.lib.logs.Logr;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.NetworkErrorHandler;
import ua.com.renritra.lib.network.model_json.OrderStatus;
import ua.com.renritra.lib.network.model_json.ServerError;

public class SearchService extends Service {

    /**
     * Starts as Canceled, so the first Processing status always differs from it and starts the
     * progress counter.
     */
    private final AtomicReference<OrderStatus> status = new AtomicReference<>(OrderStatus.Canceled);
    private final ajx compositeSubscription = new ajx();
    @Inject INetworkService networkService;
    @Inject SearchBus searchBus;
    @Inject OrderCase orderCase;
    @Inject DataManagerCase dataManagerCase;
    @Inject OrderModel orderModel;
    @Inject TrackerCase trackerCase;
    @Inject NotificationManager notificationManager;
    private adx progressSubscription;
    private adx orderStatusSubscription;
    private SearchInProgressNotification searchInProgressNotification;

    /**
     * No binder is offered; the service is driven only through SearchBus events.
     */
    @Override public IBinder onBind(Intent intent) {
        return null;
    }

    @Override public void onCreate() {
        super.onCreate();
        initializeInjector();
        subscribeForSearchEvents();
    }

    /**
     * Drops any earlier progress subscription first, so that only one progress counter posts at a
     * time.
     */
    public void rescheduleProgress() {
        if (progressSubscription != null) {
            progressSubscription.unsubscribe();
        }
        // The lambdas turn a tick into a percentage of 70 ticks: tick 35 gives 35*100/70 = 50, and
        // tick 69 gives 98 because integer division truncates 98.57.
        addSubscription(progressSubscription = adq.a(0, 1, TimeUnit.SECONDS)
            .g()
            .a(aeb.a())
            .k(tick -> tick < 70)
            .i()
            .f(tick -> (tick.intValue() * 100) / 70)
            .a(progress -> {
                    // The same value goes to bus listeners and to the notification before the
                    // notification is shown again.
                    searchBus.postProgress(progress);
                    searchInProgressNotification.set(progress);
                    notificationManager.showWithId(searchInProgressNotification);
                },
                e -> handleWithToast().call(e))
        );
    }

    /**
     * OrderStatus events restart polling, Recreate events recreate the order with flag false and
     * then restart progress and polling, and Notification events fetch the status once, post it
     * and stop the service.
     */
    public void subscribeForSearchEvents() {
        addSubscription(searchBus.searchAsObservable()
            .c(search -> {
                switch (search) {
                    case OrderStatus:
                        unsubscribeFromOrderStatus();
                        scheduleOrderStatus();
                        break;
                    case Recreate:
                        unsubscribeFromOrderStatus();
                        addSubscription(orderCase.recreateOrder(false)
                            .b(ajq.c())
                            .a(aeb.a())
                            .a(s -> {
                                    rescheduleProgress();
                                    scheduleOrderStatus();
                                },
                                e -> handleWithToast().call(e))
                        );
                        break;
                    case Notification:
                        // A null or unsubscribed poll means nothing is polling; otherwise the poll
                        // built in scheduleOrderStatus already takes Notification events, mapped
                        // to 0L, as extra triggers.
                        if (orderStatusSubscription == null || orderStatusSubscription.isUnsubscribed()) {
                            addSubscription(orderCase.orderStatus()
                                .a(newStatus -> {
                                        searchBus.postStatus(newStatus);
                                        stopSelf();
                                    },
                                    e -> handleWithToast().call(e))
                            );
                        }
                        break;
                }
            })
        );
    }

    /**
     * Makes a new notification with id "1" on each call and starts the foreground state with it,
     * then builds a poll that calls orderCase.orderStatus per trigger, with RxPretty exponential
     * backoff settings of 3 and 10 seconds, and passes each result to handleStatus.
     */
    private void scheduleOrderStatus() {
        searchInProgressNotification = new SearchInProgressNotification(getBaseContext(), "1");
        startForeground(searchInProgressNotification.getId(), searchInProgressNotification.prepare());
        addSubscription(orderStatusSubscription = adq.a(0, 10, TimeUnit.SECONDS)
            .g()
            .d(searchBus.searchAsObservable()
                .c(search -> search == SearchBus.Search.Notification)
                .f(search -> 0L))
            .j(tick -> orderCase.orderStatus())
            .i(RxPretty.exponentialBackoff(3, 10, TimeUnit.SECONDS))
            .a(aeb.a())
            .a(handleStatus(), e -> {
                // An HTTP error is treated as a Canceled status, which ends the search through
                // handle; any other error starts the whole poll again through a recursive call.
                if (e instanceof HttpException) {
                    adq.a(OrderStatus.Canceled)
                        .c(handleStatus());
                } else {
                    scheduleOrderStatus();
                }
            }));
    }

    /**
     * Processing restarts progress only when it differs from the stored status, so repeated
     * Processing results do not reset the counter. Recreated and CanceledTimeoutExpired start
     * recreation, and the listed final statuses end the search. Any status not listed is only
     * stored.
     */
    private Action1<OrderStatus> handleStatus() {
        return status -> {
            switch (status) {
                // if status is not equal to search first time
                case Processing:
                    if (this.status.get() != status) {
                        rescheduleProgress();
                    }
                    break;
                case Recreated:
                    handleRecreated();
                    break;
                case CanceledTimeoutExpired:
                    handleCanceledTimeoutExpired();
                    break;

                case Canceled:
                case CanceledClient:
                case CanceledDriver:
                case CanceledInsufficientFunds:
                case CanceledAdmin:
                case Running:
                case Completed:
                case CanceledDispatcher:
                case Accepted:
                    handle(status);
                    break;
            }
            // Stored after the switch, so the check above compares against the previous status:
            // Processing followed by Processing restarts progress once.
            this.status.set(status);
        };
    }

    /**
     * Stops progress, reports the status to the tracker and the bus, leaves the foreground state,
     * cancels the notification, stops polling and then stops the service.
     */
    private void handle(OrderStatus status) {
        if (progressSubscription != null) {
            progressSubscription.unsubscribe();
        }
        trackerCase.orderStatus(status.toString());
        searchBus.postStatus(status);
        stopForeground(true);
        notificationManager.cancelWithId(searchInProgressNotification);
        unsubscribeFromOrderStatus();
        stopSelf();
    }

    /**
     * Polling stops first so that the old poll cannot report again while recreation runs. On
     * success polling starts again. A duplicate-order server error is passed to
     * orderCase.handleOrderCreate and polling resumes; any other server error posts Canceled.
     */
    private void handleCanceledTimeoutExpired() {
        unsubscribeFromOrderStatus();
        addSubscription(orderCase.recreateOrder(true)
            .b(ajq.c())
            .i(RxPretty.exponentialBackoff(3, 3, TimeUnit.SECONDS))
            .a(aeb.a())
            .a(s -> scheduleOrderStatus(), e -> handleWithToast(serverError -> {
                if (serverError.isDuplicateOrder()) {
                    orderCase.handleOrderCreate(serverError);
                    scheduleOrderStatus();
                } else {
                    searchBus.postStatus(OrderStatus.Canceled);
                }
            }).call(e)));
    }

    /**
     * Like handleCanceledTimeoutExpired, but it calls orderRecreated, and any error posts Canceled
     * after NetworkErrorHandler runs.
     */
    private void handleRecreated() {
        unsubscribeFromOrderStatus();
        addSubscription(orderCase.orderRecreated()
            .b(ajq.c())
            .a(aeb.a())
            .i(RxPretty.exponentialBackoff(3, 3, TimeUnit.SECONDS))
            .a(s -> scheduleOrderStatus(), e -> handleWithToast(() -> searchBus.postStatus(OrderStatus.Canceled)).call(e)));
    }

    /**
     * Returns a lambda that applies b(ajq.c()) and then a(aeb.a()) to an observable, the same pair
     * the chains above call inline.
     */
    protected <T> adq.c<T, T> schedulers() {
        return observable -> observable.b(ajq.c())
            .a(aeb.a());
    }

    /**
     * Unsubscribing leaves the field non-null, which is why the Notification case also checks
     * isUnsubscribed.
     */
    private void unsubscribeFromOrderStatus() {
        if (orderStatusSubscription != null) {
            orderStatusSubscription.unsubscribe();
        }
    }


    /*
    ///////////////////////////////////////////////////////////////////////////
    // Helper code
    ///////////////////////////////////////////////////////////////////////////
    */
    private void initializeInjector() {
        App.getAppComponent(getApplicationContext()).inject(this);
    }

    /**
     * Every subscription made here goes into the composite, so onDestroy can act on all of them at
     * once.
     */
    public void addSubscription(adx subscription) {
        compositeSubscription.a(subscription);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        compositeSubscription.a();
        Logr.d("onDestroy() SearchService");
    }



/*
  ///////////////////////////////////////////////////////////////////////////
  // Error Handling
  ///////////////////////////////////////////////////////////////////////////
  */

    public void showToast(int messageId) {
        Toast.makeText(getBaseContext(), messageId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String s) {
        Toast.makeText(getBaseContext(), s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Passes the error to NetworkErrorHandler, with showToast and toAuth as its callbacks.
     */
    public Action1<Throwable> handleWithToast() {
        return e -> NetworkErrorHandler.handle(e, getBaseContext(),
            this::showToast,
            this::toAuth
        );
    }

    public Action1<Throwable> handleWithToast(Action0 action) {
        return e -> {
            NetworkErrorHandler.handle(e, getBaseContext(),
                this::showToast,
                this::toAuth
            );
            // Runs after NetworkErrorHandler returns, whatever the kind of error.
            action.call();
        };
    }

    /**
     * Also gives NetworkErrorHandler a handler for ServerError values, which the recreation path
     * uses to check for duplicate orders.
     */
    public Action1<Throwable> handleWithToast(Action1<ServerError> serverErrorHandler) {
        return e -> NetworkErrorHandler.handle(e, getBaseContext(),
            serverErrorHandler,
            this::showToast,
            this::toAuth
        );
    }

    private void toAuth() {
        Navigator.toAuthRefreshTokenErrorFromService(this);
    }

}
