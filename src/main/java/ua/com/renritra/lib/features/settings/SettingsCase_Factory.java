/*
 * Builds a new SettingsCase on each get from six providers, reading each provider once per call.
 * create is a static shortcut to the constructor. DaggerSettingsComponent passes it the context,
 * credentials, version template, country case, network service and storage manager providers.
 */
package ua.com.renritra.lib.features.settings;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.data.DataManagerCase;
import ua.com.renritra.lib.network.INetworkService;

public final class SettingsCase_Factory implements Factory<SettingsCase> {
  private final Provider<Context> contextProvider;
  private final Provider<CredentialsStorage> credentialsStorageProvider;
  private final Provider<String> versionTemplateProvider;
  private final Provider<CountryCase> countryCaseProvider;
  private final Provider<INetworkService> networkServiceProvider;
  private final Provider<DataManagerCase> storageManagerProvider;

  public SettingsCase_Factory(
      Provider<Context> contextProvider,
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<String> versionTemplateProvider,
      Provider<CountryCase> countryCaseProvider,
      Provider<INetworkService> networkServiceProvider,
      Provider<DataManagerCase> storageManagerProvider) {
    // The asserts run only when assertions are enabled; otherwise a null provider is stored and
    // the first get throws a NullPointerException.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert credentialsStorageProvider != null;
    this.credentialsStorageProvider = credentialsStorageProvider;
    assert versionTemplateProvider != null;
    this.versionTemplateProvider = versionTemplateProvider;
    assert countryCaseProvider != null;
    this.countryCaseProvider = countryCaseProvider;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
    assert storageManagerProvider != null;
    this.storageManagerProvider = storageManagerProvider;
  }

  /**
   * No instance is cached here, so any reuse depends on what wraps this factory, such as the yn.a
   * call in DaggerSettingsComponent.
   */
  @Override
  public SettingsCase get() {
    // Arguments are evaluated left to right, so the providers are read from context first to
    // storage manager last.
    return new SettingsCase(
        contextProvider.get(),
        credentialsStorageProvider.get(),
        versionTemplateProvider.get(),
        countryCaseProvider.get(),
        networkServiceProvider.get(),
        storageManagerProvider.get());
  }

  /**
   * Same as calling the constructor, but typed as the Factory interface.
   */
  public static Factory<SettingsCase> create(
      Provider<Context> contextProvider,
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<String> versionTemplateProvider,
      Provider<CountryCase> countryCaseProvider,
      Provider<INetworkService> networkServiceProvider,
      Provider<DataManagerCase> storageManagerProvider) {
    return new SettingsCase_Factory(
        contextProvider,
        credentialsStorageProvider,
        versionTemplateProvider,
        countryCaseProvider,
        networkServiceProvider,
        storageManagerProvider);
  }
}
