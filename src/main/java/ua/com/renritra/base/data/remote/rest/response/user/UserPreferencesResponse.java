/*
 * Server copy of the five flags sent by UserPreferencesRequest, plus updated_at. Gson fills the
 * fields and the getters return them unchanged. The flags are primitives, so any missing key reads
 * as false, while a missing updated_at stays null.
 */
package ua.com.renritra.base.data.remote.rest.response.user;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class UserPreferencesResponse {
    public static final int $stable = 0;
    @SerializedName("autosend_ride_report")
    private boolean autosendRideReport;
    @SerializedName("show_advertisement")
    private boolean showAdvertisement;
    @SerializedName("show_discounts")
    private boolean showDiscounts;
    @SerializedName("show_news")
    private boolean showNews;
    @SerializedName("show_partners_offers")
    private boolean showPartnersOffers;
    @SerializedName("updated_at")
    private Long updatedAt;

    /**
     * When mapping these getters back into UserPreferencesRequest, keep its constructor order:
     * autosend, advertisement, discounts, news, partners offers.
     */
    public final boolean isAutosendRideReport() {
        return this.autosendRideReport;
    }

    public final boolean isShowAdvertisement() {
        return this.showAdvertisement;
    }

    public final boolean isShowDiscounts() {
        return this.showDiscounts;
    }

    public final boolean isShowNews() {
        return this.showNews;
    }

    public final boolean isShowPartnersOffers() {
        return this.showPartnersOffers;
    }

    /**
     * Boxed, so a reply without updated_at returns null here.
     */
    public final Long getUpdatedAt() {
        return this.updatedAt;
    }
}
