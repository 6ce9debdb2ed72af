package ua.com.renritra.lib.features.settings;

import android.content.Context;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yl;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.data.DataManagerCase;
import ua.com.renritra.lib.network.INetworkService;

/**
 * Creates a new SettingsCase on each get; scoping to one instance is applied by the component
 * wrapping this factory.
 */
public final class SettingsCase_Factory implements yl<SettingsCase> {
  private final acj<Context> contextProvider;
  private final acj<CredentialsStorage> credentialsStorageProvider;
  private final acj<String> versionTemplateProvider;
  private final acj<CountryCase> countryCaseProvider;
  private final acj<INetworkService> networkServiceProvider;
  private final acj<DataManagerCase> storageManagerProvider;

  public SettingsCase_Factory(
      acj<Context> contextProvider,
      acj<CredentialsStorage> credentialsStorageProvider,
      acj<String> versionTemplateProvider,
      acj<CountryCase> countryCaseProvider,
      acj<INetworkService> networkServiceProvider,
      acj<DataManagerCase> storageManagerProvider) {
    // Asserts run only with assertions enabled, so a null provider may otherwise surface later in
    // get.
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

  @Override
  public SettingsCase get() {
    // Argument order must match the SettingsCase constructor, where the network service comes
    // before the storage manager.
    return new SettingsCase(
        contextProvider.get(),
        credentialsStorageProvider.get(),
        versionTemplateProvider.get(),
        countryCaseProvider.get(),
        networkServiceProvider.get(),
        storageManagerProvider.get());
  }

  public static yl<SettingsCase> create(
      acj<Context> contextProvider,
      acj<CredentialsStorage> credentialsStorageProvider,
      acj<String> versionTemplateProvider,
      acj<CountryCase> countryCaseProvider,
      acj<INetworkService> networkServiceProvider,
      acj<DataManagerCase> storageManagerProvider) {
    return new SettingsCase_Factory(
        contextProvider,
        credentialsStorageProvider,
        versionTemplateProvider,
        countryCaseProvider,
        networkServiceProvider,
        storageManagerProvider);
  }
}
