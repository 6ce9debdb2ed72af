/*
 * Extends AddressResultListener with callbacks to confirm an address, update it with a flag,
 * cancel, or receive a SelectAddress.
 */
package app.screen.contract;

import app.address.UIAddress;
import app.order.ui.SelectAddress;

public interface AddressSelectListener extends AddressResultListener {

    void onAddressConfirmed(UIAddress address);

    void onAddressUpdated(UIAddress address, boolean flag);

    void onCancel();

    void onSelectAddress(SelectAddress selectAddress);
}
