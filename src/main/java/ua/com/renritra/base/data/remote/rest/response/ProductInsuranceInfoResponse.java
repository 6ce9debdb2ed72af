package ua.com.renritra.base.data.remote.rest.response;

import androidx.compose.runtime.internal.StabilityInferred;

import e5.c_2;

@StabilityInferred(parameters = 0)
public final class ProductInsuranceInfoResponse {
    public static final int $stable = 0;
    @c_2("product_code")
    private String productCode;
    @c_2("is_enabled")
    private boolean isEnabled;
    @c_2("insurance_amount")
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
