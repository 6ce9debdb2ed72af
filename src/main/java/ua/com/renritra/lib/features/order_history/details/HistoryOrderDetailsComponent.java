/*
 * Dependency component scoped to itself; it injects the details activity and both details fragment
 * classes.
 */
package ua.com.renritra.lib.features.order_history.details;

import ua.com.renritra.lib.dagger.SingleIn;

@SingleIn(HistoryOrderDetailsComponent.class)
public interface HistoryOrderDetailsComponent {
    void inject(HistoryOrderDetailsActivity activity);

    void inject(HistoryOrderDetailsFragment fragment);

    void inject(HistoryOrderDetailsFragment_OLD fragment);
}
