/*
 * Listener a view implements so it can be closed and told it was hidden.
 */
package address.select;

import chat.presenter.BaseListener;

public interface TicketView extends BaseListener {
    void close();

    void onHidden();
}
