/*
 * Callback type bound to TicketView whose select receives two strings plus an address.
 */
package address.select;

import app.address.UIAddress;

import chat.presenter.ViewCallback;

public interface TicketSender extends ViewCallback<TicketView> {
    void select(String first, String second, UIAddress address);
}
