/*
 * Fills an AuthLoginFragment's injected fields. BaseFragment's members are injected first through
 * the supertype injector, then authCase is taken from its provider on each injectMembers call.
 */
package ua.com.renritra.lib.features.authentication.login;

import dagger.MembersInjector;
import javax.inject.Provider;
import ua.com.renritra.lib.features.authentication.AuthCase;
import ua.com.renritra.lib.features.shared.BaseFragment;

public final class AuthLoginFragment_MembersInjector implements MembersInjector<AuthLoginFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<AuthCase> authCaseProvider;

  public AuthLoginFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector, Provider<AuthCase> authCaseProvider) {
    // Checked only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authCaseProvider != null;
    this.authCaseProvider = authCaseProvider;
  }

  @Override
  public void injectMembers(AuthLoginFragment instance) {
    // A null fragment is rejected before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.authCase = authCaseProvider.get();
  }

  public static MembersInjector<AuthLoginFragment> create(
      MembersInjector<BaseFragment> supertypeInjector, Provider<AuthCase> authCaseProvider) {
    return new AuthLoginFragment_MembersInjector(supertypeInjector, authCaseProvider);
  }
}
