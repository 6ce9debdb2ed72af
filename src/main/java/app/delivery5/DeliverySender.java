/*
 * Adds nothing to DeliveryUser, so a sender holds only an id, a name and a phone number.
 */
package app.delivery5;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class DeliverySender extends DeliveryUser {
}
