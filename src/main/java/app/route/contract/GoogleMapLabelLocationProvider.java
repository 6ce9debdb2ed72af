/*
 * Declares one callback that renders from a supplied value provider.
 */
package app.route.contract;

import app.drivers.model.ValueProvider;

public interface GoogleMapLabelLocationProvider {
    void render(ValueProvider valueProvider);
}
