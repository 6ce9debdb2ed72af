/*
 * Dagger members injector for LoginActivity: it keeps the BaseActivity injector and one provider
 * for each of the five injected fields. injectMembers lets the BaseActivity injector fill
 * inherited members first, then calls get() once per provider for each injection and assigns the
 * results to authCase, loadCase, credentialsStorage, gcmCase and profileCase. create forwards its
 * arguments unchanged to the constructor. LoginActivity drives this through its generated
 * component in initializeInjector.
 */
package ua.com.renritra.lib.activities;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.features.authentication.AuthCase;
import ua.com.renritra.lib.features.authentication.load.LoadCase;
import ua.com.renritra.lib.features.profile.ProfileCase;
import ua.com.renritra.lib.features.shared.BaseActivity;
import ua.com.renritra.lib.gcm.GcmCase;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AuthCase> authCaseProvider;
  private final Provider<LoadCase> loadCaseProvider;
  private final Provider<CredentialsStorage> credentialsStorageProvider;
  private final Provider<GcmCase> gcmCaseProvider;
  private final Provider<ProfileCase> profileCaseProvider;

  public LoginActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AuthCase> authCaseProvider,
      Provider<LoadCase> loadCaseProvider,
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<GcmCase> gcmCaseProvider,
      Provider<ProfileCase> profileCaseProvider) {
    // These asserts only check arguments when assertions are enabled; otherwise a null provider is
    // kept and fails later, at the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authCaseProvider != null;
    this.authCaseProvider = authCaseProvider;
    assert loadCaseProvider != null;
    this.loadCaseProvider = loadCaseProvider;
    assert credentialsStorageProvider != null;
    this.credentialsStorageProvider = credentialsStorageProvider;
    assert gcmCaseProvider != null;
    this.gcmCaseProvider = gcmCaseProvider;
    assert profileCaseProvider != null;
    this.profileCaseProvider = profileCaseProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null activity is rejected up front, before any provider or the supertype injector is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity members are injected before this class's own fields, so inherited dependencies
    // are in place first.
    supertypeInjector.injectMembers(instance);
    instance.authCase = authCaseProvider.get();
    instance.loadCase = loadCaseProvider.get();
    instance.credentialsStorage = credentialsStorageProvider.get();
    instance.gcmCase = gcmCaseProvider.get();
    instance.profileCase = profileCaseProvider.get();
  }

  public static MembersInjector<LoginActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AuthCase> authCaseProvider,
      Provider<LoadCase> loadCaseProvider,
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<GcmCase> gcmCaseProvider,
      Provider<ProfileCase> profileCaseProvider) {
    return new LoginActivity_MembersInjector(supertypeInjector, authCaseProvider, loadCaseProvider, credentialsStorageProvider, gcmCaseProvider, profileCaseProvider);
  }
}
