/*
 * Dagger factory that creates a new NotificationManager from the provider's Context on every get()
 * call.
 */
package ua.com.renritra.lib.gcm.notifications;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class NotificationManager_Factory implements Factory<NotificationManager> {
  private final Provider<Context> contextProvider;

  public NotificationManager_Factory(Provider<Context> contextProvider) {
    // The assert only runs when Java assertions are enabled; otherwise a null provider fails first
    // in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public NotificationManager get() {
    return new NotificationManager(contextProvider.get());
  }

  public static Factory<NotificationManager> create(Provider<Context> contextProvider) {
    return new NotificationManager_Factory(contextProvider);
  }
}
