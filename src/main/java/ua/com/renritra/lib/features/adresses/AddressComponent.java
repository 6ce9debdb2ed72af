/*
 * Scoped Dagger component that lists the activity and the two address fragments it can inject.
 */
package ua.com.renritra.lib.features.adresses;

import ua.com.renritra.lib.dagger.SingleIn;

@SingleIn(AddressComponent.class)
public interface AddressComponent {
    void inject(AddressActivity activity);

    void inject(AddressAutocompleteFragment addressAutocompleteFragment);

    void inject(AddressFragment addressAutocompleteFragment);
}
