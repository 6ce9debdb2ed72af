package ua.com.renritra.lib.activities;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yk;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.features.authentication.AuthCase;
import ua.com.renritra.lib.features.authentication.load.LoadCase;
import ua.com.renritra.lib.features.profile.ProfileCase;
import ua.com.renritra.lib.features.shared.BaseActivity;
import ua.com.renritra.lib.gcm.GcmCase;

/**
 * Injects the LoginActivity fields after the BaseActivity fields, taking each from its provider.
 */
public final class LoginActivity_MembersInjector implements yk<LoginActivity> {
  private final yk<BaseActivity> supertypeInjector;
  private final acj<AuthCase> authCaseProvider;
  private final acj<LoadCase> loadCaseProvider;
  private final acj<CredentialsStorage> credentialsStorageProvider;
  private final acj<GcmCase> gcmCaseProvider;
  private final acj<ProfileCase> profileCaseProvider;

  public LoginActivity_MembersInjector(
      yk<BaseActivity> supertypeInjector,
      acj<AuthCase> authCaseProvider,
      acj<LoadCase> loadCaseProvider,
      acj<CredentialsStorage> credentialsStorageProvider,
      acj<GcmCase> gcmCaseProvider,
      acj<ProfileCase> profileCaseProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later in
    // injectMembers.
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
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members first, so the fields BaseActivity needs are set before the ones declared in
    // LoginActivity.
    supertypeInjector.injectMembers(instance);
    instance.authCase = authCaseProvider.get();
    instance.loadCase = loadCaseProvider.get();
    instance.credentialsStorage = credentialsStorageProvider.get();
    instance.gcmCase = gcmCaseProvider.get();
    instance.profileCase = profileCaseProvider.get();
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static yk<LoginActivity> create(
      yk<BaseActivity> supertypeInjector,
      acj<AuthCase> authCaseProvider,
      acj<LoadCase> loadCaseProvider,
      acj<CredentialsStorage> credentialsStorageProvider,
      acj<GcmCase> gcmCaseProvider,
      acj<ProfileCase> profileCaseProvider) {
    return new LoginActivity_MembersInjector(supertypeInjector, authCaseProvider, loadCaseProvider, credentialsStorageProvider, gcmCaseProvider, profileCaseProvider);
  }
}
