package ua.com.renritra.lib.features.shared.utils;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yl;
import ua.com.renritra.lib.data.CredentialsStorage;

/**
 * Builds a LocaleAppUtil from the storage provider on each get call.
 */
public final class LocaleAppUtil_Factory implements yl<LocaleAppUtil> {
  private final acj<CredentialsStorage> credentialsStorageProvider;

  public LocaleAppUtil_Factory(acj<CredentialsStorage> credentialsStorageProvider) {
    assert credentialsStorageProvider != null;
    this.credentialsStorageProvider = credentialsStorageProvider;
  }

  @Override
  public LocaleAppUtil get() {
    return new LocaleAppUtil(credentialsStorageProvider.get());
  }

  public static yl<LocaleAppUtil> create(acj<CredentialsStorage> credentialsStorageProvider) {
    return new LocaleAppUtil_Factory(credentialsStorageProvider);
  }
}
