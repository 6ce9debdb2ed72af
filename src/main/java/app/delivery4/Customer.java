package app.delivery4;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * The rider who created a delivery order.
 */
@StabilityInferred(parameters = 0)
public final class Customer extends Contact {
}
