/*
 * Builds a new CountryCase on each get, taking a fresh value from both providers at that moment.
 * create is a static shortcut to the constructor.
 */
package ua.com.renritra.lib.features.settings;

import javax.inject.Provider;
import dagger.internal.Factory;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.data.db.CountryRepository;

public final class CountryCase_Factory implements Factory<CountryCase> {
  private final Provider<CountryRepository> countryRepositoryProvider;
  private final Provider<CredentialsStorage> credentialsStorageProvider;

  public CountryCase_Factory(
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<CredentialsStorage> credentialsStorageProvider) {
    // The asserts run only when assertions are enabled; otherwise a null provider is stored and
    // get fails with a NullPointerException.
    assert countryRepositoryProvider != null;
    this.countryRepositoryProvider = countryRepositoryProvider;
    assert credentialsStorageProvider != null;
    this.credentialsStorageProvider = credentialsStorageProvider;
  }

  /**
   * Nothing is cached here, so every call constructs another instance.
   */
  @Override
  public CountryCase get() {
    return new CountryCase(
        countryRepositoryProvider.get(), credentialsStorageProvider.get());
  }

  public static Factory<CountryCase> create(
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<CredentialsStorage> credentialsStorageProvider) {
    return new CountryCase_Factory(
        countryRepositoryProvider, credentialsStorageProvider);
  }
}
