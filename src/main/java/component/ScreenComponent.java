/*
 * Supplies a screen with its ride-hailing data provider, address suggestions and street source.
 */
package component;

import suggest.AddressSuggest;

import ordermap.StreetSource;

import ridehailing.RideHailingDataProvider;

public interface ScreenComponent {
    RideHailingDataProvider getPresenter();

    AddressSuggest getAddressSuggest();

    StreetSource getStreetSource();
}
