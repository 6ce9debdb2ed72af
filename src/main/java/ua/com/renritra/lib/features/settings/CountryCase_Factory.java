package ua.com.renritra.lib.features.settings;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yl;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.data.db.CountryRepository;

/**
 * Builds a new CountryCase on each get, taking both dependencies fresh from their providers.
 */
public final class CountryCase_Factory implements yl<CountryCase> {
  private final acj<CountryRepository> countryRepositoryProvider;
  private final acj<CredentialsStorage> credentialsStorageProvider;

  public CountryCase_Factory(
      acj<CountryRepository> countryRepositoryProvider,
      acj<CredentialsStorage> credentialsStorageProvider) {
    // These checks run only when assertions are enabled; otherwise null providers fail later in
    // get.
    assert countryRepositoryProvider != null;
    this.countryRepositoryProvider = countryRepositoryProvider;
    assert credentialsStorageProvider != null;
    this.credentialsStorageProvider = credentialsStorageProvider;
  }

  @Override
  public CountryCase get() {
    return new CountryCase(
        countryRepositoryProvider.get(), credentialsStorageProvider.get());
  }

  public static yl<CountryCase> create(
      acj<CountryRepository> countryRepositoryProvider,
      acj<CredentialsStorage> credentialsStorageProvider) {
    return new CountryCase_Factory(
        countryRepositoryProvider, credentialsStorageProvider);
  }
}
