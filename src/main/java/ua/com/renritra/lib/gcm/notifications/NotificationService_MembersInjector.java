/*
 * Dagger members injector that fills NotificationService's notificationCase field, which is
 * package-private so this class in the same package can set it directly.
 */
package ua.com.renritra.lib.gcm.notifications;

import android.app.Service;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.features.notifications.NotificationCase;

public final class NotificationService_MembersInjector implements MembersInjector<NotificationService> {
  private final MembersInjector<Service> supertypeInjector;
  private final Provider<NotificationCase> notificationCaseProvider;

  public NotificationService_MembersInjector(MembersInjector<Service> supertypeInjector,
      Provider<NotificationCase> notificationCaseProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert notificationCaseProvider != null;
    this.notificationCaseProvider = notificationCaseProvider;
  }

  @Override public void injectMembers(NotificationService instance) {
    // A null instance fails here, before either the injector or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Service supertype is injected first, then notificationCase gets whatever the provider
    // returns for this call.
    supertypeInjector.injectMembers(instance);
    instance.notificationCase = notificationCaseProvider.get();
  }

  public static MembersInjector<NotificationService> create(MembersInjector<Service> supertypeInjector,
      Provider<NotificationCase> notificationCaseProvider) {
    return new NotificationService_MembersInjector(supertypeInjector, notificationCaseProvider);
  }
}
