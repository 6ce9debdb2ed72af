/*
 * Sending-party Contact; it adds nothing to the inherited id, name and phone.
 */
package app.delivery4;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class Sender extends Contact {
    public Sender() {
    }
}
