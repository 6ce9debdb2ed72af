/*
 * Holds a single immutable flag, set once in the constructor, and passes the fixed value 4 to the
 * EvrivelNotification constructor.
 */
package ua.com.renritra.domain.models.notification;

public final class EvrivelCharityAndHelpNotification extends EvrivelNotification {
    private final boolean isCharityNewLabelShown;

    public final boolean isCharityNewLabelShown() {
        return this.isCharityNewLabelShown;
    }

    public EvrivelCharityAndHelpNotification(boolean isCharityNewLabelShown) {
        super(4);
        this.isCharityNewLabelShown = isCharityNewLabelShown;
    }
}
