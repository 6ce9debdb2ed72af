/*
 * Holds one immutable float debt value. getValue and getAmount both return this same field.
 */
package app.order4;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class Debt {
    private final float value;

    public Debt(float value) {
        this.value = value;
    }

    public final float getValue() {
        return this.value;
    }

    public final float getAmount() {
        return this.value;
    }
}
