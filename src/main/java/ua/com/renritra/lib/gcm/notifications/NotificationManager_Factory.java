package ua.com.renritra.lib.gcm.notifications;

import android.content.Context;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yl;

/**
 * Provider that creates a new NotificationManager on every get() call.
 */
public final class NotificationManager_Factory implements yl<NotificationManager> {
  private final acj<Context> contextProvider;

  public NotificationManager_Factory(acj<Context> contextProvider) {
    // Checked only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public NotificationManager get() {
    return new NotificationManager(contextProvider.get());
  }

  public static yl<NotificationManager> create(acj<Context> contextProvider) {
    return new NotificationManager_Factory(contextProvider);
  }
}
