/*
 * Builds AuthCase instances from four stored providers. Each get() call asks every provider for a
 * value and passes them to a new AuthCase. The static create method only wraps the constructor, so
 * callers can hold the result as a plain Factory<AuthCase>.
 */
package ua.com.renritra.lib.features.authentication;

import javax.inject.Provider;
import dagger.internal.Factory;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.data.DataManagerCase;
import ua.com.renritra.lib.gcm.GcmCase;
import ua.com.renritra.lib.network.INetworkService;

public final class AuthCase_Factory implements Factory<AuthCase> {
  private final Provider<INetworkService> networkServiceProvider;

  private final Provider<CredentialsStorage> credentialsStorageProvider;

  private final Provider<DataManagerCase> storageManagerProvider;

  private final Provider<GcmCase> gcmCaseProvider;

  public AuthCase_Factory(
      Provider<INetworkService> networkServiceProvider,
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<DataManagerCase> storageManagerProvider,
      Provider<GcmCase> gcmCaseProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails on the first get().
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
    assert credentialsStorageProvider != null;
    this.credentialsStorageProvider = credentialsStorageProvider;
    assert storageManagerProvider != null;
    this.storageManagerProvider = storageManagerProvider;
    assert gcmCaseProvider != null;
    this.gcmCaseProvider = gcmCaseProvider;
  }

  @Override
  public AuthCase get() {
    // A new AuthCase is built on every call, with arguments in the order network service,
    // credentials storage, data manager, GCM case.
    return new AuthCase(
        networkServiceProvider.get(),
        credentialsStorageProvider.get(),
        storageManagerProvider.get(),
        gcmCaseProvider.get());
  }

  public static Factory<AuthCase> create(
      Provider<INetworkService> networkServiceProvider,
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<DataManagerCase> storageManagerProvider,
      Provider<GcmCase> gcmCaseProvider) {
    return new AuthCase_Factory(
        networkServiceProvider,
        credentialsStorageProvider,
        storageManagerProvider,
        gcmCaseProvider);
  }
}
