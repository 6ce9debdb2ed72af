/*
 * Picks the "to_door" label when the flag is true, otherwise "address".
 */
package app.order.text;

public final class DestinationLabels {
    public static final String destinationLabel(boolean z) {
        return z ? "to_door" : "address";
    }
}
