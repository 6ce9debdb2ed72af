package app.di4;

import java.util.List;

import kotlin.Pair;
import app.address.PaymentMethod2;
import app.payment.model.Clearable;
import app.repository.UserSession;

import ua.com.renritra.domain.models.order.ordersettings.IncreaseCarClassDialogSettings;

/**
 * Screen contract for the order flow; it extends Clearable, so implementations must also support
 * being cleared.
 */
public interface OrderScreenView extends Clearable {
    boolean isEnabled();

    int getCarClassId();

    UserSession getSession();

    /**
     * The signed-in rider's session store that the analytics trackers read the rider from.
     */
    UserSession getOrderState();

    void updateSelection(PaymentMethod2 selection, boolean highlight);

    void showIncreaseCarClassDialog(IncreaseCarClassDialogSettings settings);

    void showLoader();

    void showEmptyState();

    void showAlternatives(List<String> alternativeList);

    /**
     * Passes a session listener so the view renders against the current session state.
     */
    void renderState(UserSession.SessionListener listener);

    String getOrderId();

    /** Registers the analytics manager once its trackers exist. */
    void setAnalytics(app.analytics3.AnalyticsProvider analytics);

    List<String> getAlternatives();

    boolean isPromoAvailable();

    void showDecreasePrice();

    void navigatePaymentSettings();

    void showRemoveRoute();

    boolean isCashPayment();

    int getPeekHeight();

    IncreaseCarClassDialogSettings getIncreaseCarClassSettings(String carClass);

    void highlightSelectedPayment();

    boolean isRouteShown();

    /**
     * Takes the price as text and the target price as a long, matching the pair returned by
     * getDriverPrices.
     */
    void showDriverPrice(String driverPrice, long targetPrice);

    void showRouteOverview(boolean showDriver);

    void showOrderMapScreen(boolean isShowDriver);

    boolean isDialogShown();

    boolean isLoading();

    boolean isEmptyState();

    boolean isDriverShown();

    boolean isPriceDecreased();

    void hideDialog();

    void refreshPromoAvailable();

    void navigateOrderDetails(String orderState);

    boolean isMapScreenShown();

    /**
     * Pairs the displayed driver price string with its long target price.
     */
    Pair<String, Long> getDriverPrices();
}
