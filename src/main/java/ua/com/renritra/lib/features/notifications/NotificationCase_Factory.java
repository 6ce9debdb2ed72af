package ua.com.renritra.lib.features.notifications;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yl;
import ua.com.renritra.lib.data.db.NotificationRepository;
import ua.com.renritra.lib.network.INetworkService;

/**
 * Creates a fresh NotificationCase on each get(), taking both dependencies from their providers at
 * that moment.
 */
public final class NotificationCase_Factory implements yl<NotificationCase> {
  private final acj<NotificationRepository> notificationRepositoryProvider;
  private final acj<INetworkService> networkServiceProvider;

  public NotificationCase_Factory(
      acj<NotificationRepository> notificationRepositoryProvider,
      acj<INetworkService> networkServiceProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, in get().
    assert notificationRepositoryProvider != null;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public NotificationCase get() {
    return
        new NotificationCase(
            notificationRepositoryProvider.get(), networkServiceProvider.get());
  }

  public static yl<NotificationCase> create(
      acj<NotificationRepository> notificationRepositoryProvider,
      acj<INetworkService> networkServiceProvider) {
    return new NotificationCase_Factory(notificationRepositoryProvider, networkServiceProvider);
  }
}
