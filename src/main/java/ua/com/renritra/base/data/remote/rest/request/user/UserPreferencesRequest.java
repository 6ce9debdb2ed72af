package ua.com.renritra.base.data.remote.rest.request.user;

import androidx.compose.runtime.internal.StabilityInferred;

import e5.c_2;

@StabilityInferred(parameters = 0)
public final class UserPreferencesRequest {
    public static final int $stable = 0;
    @c_2("autosend_ride_report")
    private final boolean autosendRideReport;
    @c_2("show_advertisement")
    private final boolean showAdvertisement;
    @c_2("show_discounts")
    private final boolean showDiscounts;
    @c_2("show_news")
    private final boolean showNews;
    @c_2("show_partners_offers")
    private final boolean showPartnersOffers;

    /**
     * Argument order matches the field order; swapping two booleans compiles silently, so callers
     * must pass them in this order.
     */
    public UserPreferencesRequest(boolean autosendRideReport, boolean showAdvertisement, boolean showDiscounts, boolean showNews, boolean showPartnersOffers) {
        this.autosendRideReport = autosendRideReport;
        this.showAdvertisement = showAdvertisement;
        this.showDiscounts = showDiscounts;
        this.showNews = showNews;
        this.showPartnersOffers = showPartnersOffers;
    }
}
