/*
 * Injection entry points, scoped by SingleIn to this interface, for the route-selection activity
 * and its autocomplete, edit, map and list fragments.
 */
package ua.com.renritra.lib.features.order.route;

import ua.com.renritra.lib.dagger.SingleIn;

@SingleIn(RouteSelectionComponent.class)
public interface RouteSelectionComponent {

    void inject(RouteSelectionActivity routeSelectionActivity);

    void inject(RouteSelectionAutocompleteFragment routeSelectionAutocompleteFragment);

    void inject(RouteSelectionEditFragment routeSelectionEditFragment);

    void inject(RouteSelectionMapFragment routeSelectionMapFragment);

    void inject(RouteSelectionListFragment routeSelectionListFragment);
}
