package app.screen.contract;

import app.address.UIAddress;

/**
 * Receives either a chosen address or an error message.
 */
public interface AddressResultListener {

    void onAddressSelected(UIAddress address);

    void onError(String str);
}
