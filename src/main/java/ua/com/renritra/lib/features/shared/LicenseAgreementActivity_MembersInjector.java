/*
 * Injects a LicenseAgreementActivity by chaining injectors. The BaseActivity injector runs first
 * and fills the inherited fields, then the single CredentialsStorage value is written into the
 * activity's own field.
 */
package ua.com.renritra.lib.features.shared;

import dagger.MembersInjector;
import javax.inject.Provider;
import ua.com.renritra.lib.data.CredentialsStorage;

public final class LicenseAgreementActivity_MembersInjector implements MembersInjector<LicenseAgreementActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<CredentialsStorage> credentialsStorageProvider;

  public LicenseAgreementActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CredentialsStorage> credentialsStorageProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert credentialsStorageProvider != null;
    this.credentialsStorageProvider = credentialsStorageProvider;
  }

  @Override
  public void injectMembers(LicenseAgreementActivity instance) {
    // A null activity fails here before either the supertype injector or the provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This direct write is why credentialsStorage in the activity is declared without the private
    // modifier.
    instance.credentialsStorage = credentialsStorageProvider.get();
  }

  public static MembersInjector<LicenseAgreementActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CredentialsStorage> credentialsStorageProvider) {  
    return new LicenseAgreementActivity_MembersInjector(
        supertypeInjector, credentialsStorageProvider);
  }
}
