/*
 * Dagger factory for NotificationCase that holds providers for the repository and the network
 * service, and builds a new NotificationCase from them on each get call.
 */
package ua.com.renritra.lib.features.notifications;

import javax.inject.Provider;
import dagger.internal.Factory;
import ua.com.renritra.lib.data.db.NotificationRepository;
import ua.com.renritra.lib.network.INetworkService;

public final class NotificationCase_Factory implements Factory<NotificationCase> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;
  private final Provider<INetworkService> networkServiceProvider;

  public NotificationCase_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<INetworkService> networkServiceProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert notificationRepositoryProvider != null;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public NotificationCase get() {
    // Both providers are queried on each call, so each new instance receives whatever they return
    // at that time.
    return
        new NotificationCase(
            notificationRepositoryProvider.get(), networkServiceProvider.get());
  }

  public static Factory<NotificationCase> create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<INetworkService> networkServiceProvider) {
    // Static entry point equivalent to calling the constructor.
    return new NotificationCase_Factory(notificationRepositoryProvider, networkServiceProvider);
  }
}
