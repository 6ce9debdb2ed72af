package app.screen.contract;

import app.address.UIAddress;

/**
 * Receives either a chosen address or an error message.
 */
public interface AddressResultListener {

    void onAddressSelected(UIAddress address);

    void onError(String str);

    /** The rider asked to search addresses for the typed query. */
    void onSearchResult(String query);

    /** The rider asked to pick the address on the map, starting from this one. */
    void onPickedAddress(UIAddress address);
}
