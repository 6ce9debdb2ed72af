/*
 * Notification with a fixed priority of 3, the same value as ONBOARDING_NOTIFICATION_PRIORITY.
 */
package ua.com.renritra.domain.models.notification;

public final class EvrivelOnboardingNotification extends EvrivelNotification {
    public EvrivelOnboardingNotification() {
        super(3);
    }
}
