package ua.com.renritra.delivery.presentation.screen.activeorder.bottomsheet.charity;

import androidx.compose.runtime.internal.StabilityInferred;

import app.home.ShouldShowCityPrompt;
import order4.OrderFacade;

import ua.com.renritra.delivery.presentation.mvvm.base.DeliveryBaseViewModel;

/**
 * Exposes whether the charity and help entry should be shown.
 */
@StabilityInferred(parameters = 0)
public final class CharityAndHelpViewModel extends DeliveryBaseViewModel {

    public static final int stabilityFlags = ShouldShowCityPrompt.STABILITY_BITS;

    private OrderFacade.OrderSettingsApi charityConfig;

    /**
     * charityConfig is never assigned in this class, so this throws NullPointerException unless it
     * is set elsewhere first.
     */
    public boolean isCharityAvailable() {
        return charityConfig.isCharityAndHelpEnabled();
    }
}
