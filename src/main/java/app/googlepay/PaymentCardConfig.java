/*
 * Exposes two fixed string lists through a shared instance: a one-entry format list and a
 * two-entry card-network list. The getters hand back the same list objects on every call.
 */
package app.googlepay;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.collections.CollectionsKt;

@StabilityInferred(parameters = 0)
public final class PaymentCardConfig {
    private PaymentCardConfig() {
    }

    public final List<String> getPanOnlyFormats() {
        return PaymentCardConfig.panOnlyFormats;

    }

    public final List<String> getCardNetworks() {
        return PaymentCardConfig.cardNetworks;
    }

    public static final PaymentCardConfig instance = new PaymentCardConfig();

    private static final List<String> panOnlyFormats = CollectionsKt.listOf("PAN_ONLY");

    private static final List<String> cardNetworks = CollectionsKt.listOf(new String[]{"MASTERCARD", "VISA"});
}
