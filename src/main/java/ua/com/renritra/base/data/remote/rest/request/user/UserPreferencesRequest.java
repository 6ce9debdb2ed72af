/*
 * Immutable request body with five preference flags. They use the same keys as
 * UserPreferencesResponse, which adds updated_at.
 */
package ua.com.renritra.base.data.remote.rest.request.user;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class UserPreferencesRequest {
    public static final int $stable = 0;
    @SerializedName("autosend_ride_report")
    private final boolean autosendRideReport;
    @SerializedName("show_advertisement")
    private final boolean showAdvertisement;
    @SerializedName("show_discounts")
    private final boolean showDiscounts;
    @SerializedName("show_news")
    private final boolean showNews;
    @SerializedName("show_partners_offers")
    private final boolean showPartnersOffers;

    /**
     * All five flags are primitives, so every key is always written, including false values. The
     * arguments share one type and follow the field order, so swapping two booleans at a call site
     * still compiles.
     */
    public UserPreferencesRequest(boolean autosendRideReport, boolean showAdvertisement, boolean showDiscounts, boolean showNews, boolean showPartnersOffers) {
        this.autosendRideReport = autosendRideReport;
        this.showAdvertisement = showAdvertisement;
        this.showDiscounts = showDiscounts;
        this.showNews = showNews;
        this.showPartnersOffers = showPartnersOffers;
    }
}
