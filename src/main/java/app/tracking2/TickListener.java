/*
 * Single-method callback that its caller hands a long elapsed value.
 */
package app.tracking2;

public interface TickListener {
    void onTick(long elapsed);
}
