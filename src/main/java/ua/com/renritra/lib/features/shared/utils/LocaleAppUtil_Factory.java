/*
 * Dagger factory that builds a new LocaleAppUtil on every get(), taking a CredentialsStorage from
 * the provider each time; nothing is cached between calls.
 */
package ua.com.renritra.lib.features.shared.utils;

import javax.inject.Provider;
import dagger.internal.Factory;
import ua.com.renritra.lib.data.CredentialsStorage;

public final class LocaleAppUtil_Factory implements Factory<LocaleAppUtil> {
  private final Provider<CredentialsStorage> credentialsStorageProvider;

  public LocaleAppUtil_Factory(Provider<CredentialsStorage> credentialsStorageProvider) {
    // This null check only runs when Java assertions are enabled.
    assert credentialsStorageProvider != null;
    this.credentialsStorageProvider = credentialsStorageProvider;
  }

  @Override
  public LocaleAppUtil get() {
    return new LocaleAppUtil(credentialsStorageProvider.get());
  }

  public static Factory<LocaleAppUtil> create(Provider<CredentialsStorage> credentialsStorageProvider) {
    return new LocaleAppUtil_Factory(credentialsStorageProvider);
  }
}
