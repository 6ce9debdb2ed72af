/*
 * Immutable holder of a Float amount and a Long limit, both boxed, so either may be null; nothing
 * is validated or derived.
 */
package app.delivery;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class FareDistance2 {
    private final Float amount;
    private final Long limit;

    public FareDistance2(Float f, Long l) {
        this.amount = f;
        this.limit = l;
    }

    public final Float getAmount() {
        return this.amount;
    }

    public final Long getLimit() {
        return this.limit;
    }
}
