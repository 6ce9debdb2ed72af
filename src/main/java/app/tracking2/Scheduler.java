/*
 * Two-method contract: schedule takes an interval and a TickListener, and stop takes no arguments.
 */
package app.tracking2;

public interface Scheduler {
    void schedule(long interval, TickListener listener);

    void stop();
}
