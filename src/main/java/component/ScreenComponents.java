/*
 * Supplies street details, a selection component as route source, and map and order sources.
 */
package component;

import activeorder5.SelectionComponent;

import ordermap.OrderSource;

import suggest.StreetDetails;

import pickup.MapSource;

public interface ScreenComponents {
    StreetDetails getStreetDetails();

    SelectionComponent getRouteSource();

    MapSource getMapSource();

    OrderSource getOrderSource();
}
