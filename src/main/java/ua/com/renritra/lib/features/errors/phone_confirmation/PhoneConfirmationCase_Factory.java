/*
 * Supplies PhoneConfirmationCase to Dagger. create wraps the two providers. Each get asks both
 * providers for their values and passes them to the constructor in the same order, credentials
 * first and network service second.
 */
package ua.com.renritra.lib.features.errors.phone_confirmation;

import dagger.internal.Factory;
import javax.inject.Provider;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.network.INetworkService;

public final class PhoneConfirmationCase_Factory implements Factory<PhoneConfirmationCase> {
  private final Provider<CredentialsStorage> credentialStorageProvider;

  private final Provider<INetworkService> networkServiceProvider;

  public PhoneConfirmationCase_Factory(
      Provider<CredentialsStorage> credentialStorageProvider,
      Provider<INetworkService> networkServiceProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // accepted here and fails at get.
    assert credentialStorageProvider != null;
    this.credentialStorageProvider = credentialStorageProvider;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public PhoneConfirmationCase get() {
    // A new PhoneConfirmationCase is built on every call. Whether its storage and service are
    // shared depends only on the providers.
    return new PhoneConfirmationCase(credentialStorageProvider.get(), networkServiceProvider.get());
  }

  public static Factory<PhoneConfirmationCase> create(
      Provider<CredentialsStorage> credentialStorageProvider,
      Provider<INetworkService> networkServiceProvider) {
    return new PhoneConfirmationCase_Factory(credentialStorageProvider, networkServiceProvider);
  }
}
