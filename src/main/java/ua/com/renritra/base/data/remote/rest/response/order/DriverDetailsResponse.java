/*
 * Driver profile as parsed by Gson: identity, phone, rating, photo URL, disability type and
 * history counters, each read through a getter. Rating is a primitive float and reads as 0 when
 * absent. registeredAt, completedOrders and hasProcessingOrders are boxed and stay null when
 * absent, so callers must tell a missing value from zero or false. toString builds a readable dump
 * of every field.
 */
package ua.com.renritra.base.data.remote.rest.response.order;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class DriverDetailsResponse {
    public static final int $stable = 0;
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("rating")
    private float rating;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("disability_type")
    private String disabilityType;
    @SerializedName("registered_at")
    private Long registeredAt;
    @SerializedName("completed_orders")
    private Integer completedOrders;
    @SerializedName("has_processing_orders")
    private Boolean hasProcessingOrders;

    public final Integer getCompletedOrders() {
        return this.completedOrders;
    }

    public final String getDisabilityType() {
        return this.disabilityType;
    }

    public final Boolean getHasProcessingOrders() {
        return this.hasProcessingOrders;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final float getRating() {
        return this.rating;
    }

    public final Long getRegisteredAt() {
        return this.registeredAt;
    }

    @Override
    public String toString() {
        // String fields are quoted except imageUrl. A null string prints as the word null inside
        // quotes, so id null gives id='null', which looks the same as the literal text "null".
        return "DriverDetailsResponse(id='" + this.id + "', name='" + this.name + "', phone='" + this.phone + "', rating=" + this.rating + ", imageUrl=" + this.imageUrl + ", disabilityType='" + this.disabilityType + "', registeredAt=" + this.registeredAt + ", completedOrders=" + this.completedOrders + ", hasProcessingOrders=" + this.hasProcessingOrders + ")";
    }
}
