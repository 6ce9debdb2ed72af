/*
 * Screen contract mixing display commands (loader, empty state, dialogs, driver price, map
 * visibility) with boolean state queries such as isLoading, canProceed and isPriceChanged. It
 * extends Clearable, so every implementation must also support clearing.
 */
package app.di4;

import java.util.List;

import kotlin.Pair;
import ua.com.renritra.data.local.TokenType;
import app.payment.model.Clearable;
import app.repository.UserSession;

import ua.com.renritra.domain.models.order.ordersettings.IncreaseCarClassDialogSettings;

public interface OrderScreenView extends Clearable {
    /**
     * The signed-in rider's session store that the analytics trackers read the rider from.
     */
    UserSession getOrderState();

    void updateSelection(TokenType selection, boolean highlight);

    void showIncreaseCarClassDialog(IncreaseCarClassDialogSettings settings);

    void showLoader();

    void showEmptyState();

    void savePromoIds(List<String> alternativeList);

    void renderState(UserSession.SessionListener listener);

    String getOrderId();

    /** Registers the analytics manager once its trackers exist. */
    void setAnalytics(app.analytics3.AnalyticsProvider analytics);

    List<String> getSelectedOptions();

    boolean isShown();

    void onRetry();

    void reset();

    void notifyChanged();

    boolean canProceed();

    int getCarClassId();

    /**
     * Looks up dialog settings by car-class string and returns them in the form
     * showIncreaseCarClassDialog accepts.
     */
    IncreaseCarClassDialogSettings getIncreaseCarClassSettings(String carClass);

    void notifyShown();

    boolean hasTips();

    /**
     * The driver price comes as a display string and the target price as a long; getDriverPrices
     * returns a String and Long pair of the same shape.
     */
    void showDriverPrice(String driverPrice, long targetPrice);

    void setMapVisible(boolean showDriver);

    void setLoading(boolean isShowDriver);

    boolean isChangeable();

    boolean isLoading();

    boolean isActive();

    boolean isPriceChanged();

    boolean isUpdating();

    void hideDialog();

    void close();

    void showAlternatives(String orderState);

    boolean isEnabled();

    Pair<String, Long> getDriverPrices();
}
