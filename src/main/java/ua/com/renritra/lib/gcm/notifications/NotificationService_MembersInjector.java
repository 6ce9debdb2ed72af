package ua.com.renritra.lib.gcm.notifications;

import android.app.Service;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yk;
import ua.com.renritra.lib.features.notifications.NotificationCase;

/**
 * Injects the Service supertype first, then sets notificationCase.
 */
public final class NotificationService_MembersInjector implements yk<NotificationService> {
  private final yk<Service> supertypeInjector;
  private final acj<NotificationCase> notificationCaseProvider;

  public NotificationService_MembersInjector(yk<Service> supertypeInjector,
      acj<NotificationCase> notificationCaseProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert notificationCaseProvider != null;
    this.notificationCaseProvider = notificationCaseProvider;
  }

  @Override public void injectMembers(NotificationService instance) {
    // A null instance fails fast instead of leaving notificationCase unset.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Runs after the supertype injection, so subclass fields win.
    instance.notificationCase = notificationCaseProvider.get();
  }

  public static yk<NotificationService> create(yk<Service> supertypeInjector,
      acj<NotificationCase> notificationCaseProvider) {
    return new NotificationService_MembersInjector(supertypeInjector, notificationCaseProvider);
  }
}
