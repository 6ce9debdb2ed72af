package app.delivery3;

import app.payment.model.Clearable;
import app.repository.UserSession;

/**
 * Dependency interface for delivery feature–related components.
 */
public interface DeliveryComponent2 extends Clearable {
    /**
     * Delivery code reaches the rider session through this component rather than holding its own
     * copy.
     */
    UserSession getUserSession();
}
