/*
 * Declares the injection entry points for the search screens: each inject overload fills one
 * activity, fragment or dialog type. Bindings scoped with @SingleIn(SearchComponent.class) get one
 * instance per component instance.
 */
package ua.com.renritra.lib.features.search;

import ua.com.renritra.lib.dagger.SingleIn;
import ua.com.renritra.lib.features.search.driver_position.SearchCarFoundMapFragment;
import ua.com.renritra.lib.features.search.road_traffic.RoadTrafficDialog;

@SingleIn(SearchComponent.class)
public interface SearchComponent {

    void inject(SearchActivity activity);

    void inject(SearchCarFoundCommentsFragment instance);

    void inject(SearchCarFoundDetailsFragment instance);

    void inject(SearchCarFoundFragment instance);

    void inject(SearchFailedFragment instance);

    void inject(SearchInProgressFragment instance);

    void inject(SearchCarFoundMapFragment instance);

    void inject(RoadTrafficDialog instance);
}
