/*
 * Creates a SettingsStore session from an OrderRequest, returns the current one, and closes it.
 */
package app.payment.model;

import app.address.OrderRequest;
import io.reactivex.rxjava3.core.Single;

public interface SessionProvider {
    void closeSession();
    Single<SettingsStore> createSession(OrderRequest request, boolean force);
    SettingsStore getSession();
}
