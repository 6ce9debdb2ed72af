/*
 * Wraps usage storage for the rate-app flow: rateLater clears the stored usage, and shouldRateApp
 * decides whether to ask for a rating.
 */
package ua.com.renritra.lib.features.shared.dialogues;

import ua.com.evrivel.internal.adq;
import ua.com.renritra.lib.data.ApplicationUsageStorage;

public class RateAppCase {

    private final ApplicationUsageStorage usageStorage;

    public RateAppCase(ApplicationUsageStorage usageStorage) {
        this.usageStorage = usageStorage;
    }

    public adq<Void> rateLater() {
        usageStorage.clear();
        return adq.b();
    }

    /**
     * Passes false whenever notShowRate holds, whatever the counter says; otherwise passes the
     * result of the completed-order check.
     */
    public adq<Boolean> shouldRateApp() {
        return usageStorage.notShowRate() ? adq.a(false)
                : usageStorage.isCompleteOrderCounterAchived() ? adq.a(true)
                : adq.a(false);
    }
}
