/*
 * Gson-filled view of one product's insurance settings: a product code, an enabled flag and an
 * optional amount, read only through getters.
 */
package ua.com.renritra.base.data.remote.rest.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class ProductInsuranceInfoResponse {
    public static final int $stable = 0;
    @SerializedName("product_code")
    private String productCode;
    /**
     * Primitive boolean, so a reply without is_enabled reads as false.
     */
    @SerializedName("is_enabled")
    private boolean isEnabled;
    /**
     * Boxed, so a missing or null amount stays null rather than becoming 0. Callers must
     * null-check getInsuranceAmount.
     */
    @SerializedName("insurance_amount")
    private Long insuranceAmount;

    public final Long getInsuranceAmount() {
        return this.insuranceAmount;
    }

    public final String getProductCode() {
        return this.productCode;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }
}
