/*
 * Builds LocationCase instances from five providers. The constructor stores the Context,
 * NetworkService, LocationInMemStorage, CredentialsStorage and CountryCase providers. Each get
 * call pulls one instance from every provider and passes them all to a new LocationCase. create is
 * a static shortcut to the constructor, and any caching or scoping depends on the providers rather
 * than on this class.
 */
package ua.com.renritra.lib.features.shared.cases;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.data.LocationInMemStorage;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.network.NetworkService;

public final class LocationCase_Factory implements Factory<LocationCase> {
  private final Provider<Context> contextProvider;
  private final Provider<NetworkService> networkServiceProvider;
  private final Provider<LocationInMemStorage> locationStorageProvider;
  private final Provider<CredentialsStorage> credentialsStorageProvider;
  private final Provider<CountryCase> countryCaseProvider;

  public LocationCase_Factory(
      Provider<Context> contextProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<LocationInMemStorage> locationStorageProvider,
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<CountryCase> countryCaseProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // here and fails later, when get calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
    assert locationStorageProvider != null;
    this.locationStorageProvider = locationStorageProvider;
    assert credentialsStorageProvider != null;
    this.credentialsStorageProvider = credentialsStorageProvider;
    assert countryCaseProvider != null;
    this.countryCaseProvider = countryCaseProvider;
  }

  @Override
  public LocationCase get() {
    // Returns a new LocationCase on every call. The argument order must match the LocationCase
    // constructor.
    return new LocationCase(
        contextProvider.get(),
        networkServiceProvider.get(),
        locationStorageProvider.get(),
        credentialsStorageProvider.get(),
        countryCaseProvider.get());
  }

  public static Factory<LocationCase> create(
      Provider<Context> contextProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<LocationInMemStorage> locationStorageProvider,
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<CountryCase> countryCaseProvider) {
    return new LocationCase_Factory(
        contextProvider,
        networkServiceProvider,
        locationStorageProvider,
        credentialsStorageProvider,
        countryCaseProvider);
  }
}
