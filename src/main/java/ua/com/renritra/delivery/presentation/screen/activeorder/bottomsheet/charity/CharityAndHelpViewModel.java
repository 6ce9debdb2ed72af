/*
 * Gives the charity and help bottom sheet one flag, taken from the order settings object passed to
 * the constructor.
 */
package ua.com.renritra.delivery.presentation.screen.activeorder.bottomsheet.charity;

import androidx.compose.runtime.internal.StabilityInferred;

import app.home.ShouldShowCityPrompt;
import order4.OrderFacade;

import ua.com.renritra.delivery.presentation.mvvm.base.DeliveryBaseViewModel;

@StabilityInferred(parameters = 0)
public final class CharityAndHelpViewModel extends DeliveryBaseViewModel {

    /**
     * Public constant holding the value of ShouldShowCityPrompt.STABILITY_BITS. It plays no part
     * in isCharityAvailable.
     */
    public static final int stabilityFlags = ShouldShowCityPrompt.STABILITY_BITS;

    private OrderFacade.OrderSettingsApi charityConfig;

    /**
     * A null settings object is accepted here and fails only when isCharityAvailable calls it,
     * with a NullPointerException.
     */
    public CharityAndHelpViewModel(OrderFacade.OrderSettingsApi charityConfig) {
        this.charityConfig = charityConfig;
    }

    /**
     * Reads the charity and help setting given in the constructor on each call.
     */
    public boolean isCharityAvailable() {
        return charityConfig.isCharityAndHelpEnabled();
    }
}
