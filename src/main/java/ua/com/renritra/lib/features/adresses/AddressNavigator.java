/*
 * Navigation contract that AddressFragment needs from its host activity, which it casts to this
 * type.
 */
package ua.com.renritra.lib.features.adresses;

import ua.com.renritra.lib.features.autocomplete.Autocomplete;

interface AddressNavigator {

    void showAddress();

    void showAddress(Autocomplete autocomplete);

    void showAutocomplete(String query);

    void upFromAddressAutocomplete();
}
