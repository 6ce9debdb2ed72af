/*
 * Base for notifications that carry an integer priority. The priority is fixed at construction and
 * cannot change afterwards.
 */
package ua.com.renritra.domain.models.notification;

public abstract class EvrivelNotification {

    private final int priority;

    public EvrivelNotification(int priority) {
        this.priority = priority;
    }

    public final int getPriority() {
        return priority;
    }
}
