/*
 * Immutable price built from a base and an extra part, of which only the precomputed sum is
 * exposed.
 */
package app.delivery;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class PriceRange {
    private final int base;
    private final int extra;
    private final int total;

    public PriceRange(int base, int extra) {
        this.base = base;
        this.extra = extra;
        // Summed once at construction, so base 300 and extra 50 give 350; int addition wraps
        // silently on overflow.
        this.total = base + extra;
    }

    public final int getTotal() {
        return this.total;
    }
}
