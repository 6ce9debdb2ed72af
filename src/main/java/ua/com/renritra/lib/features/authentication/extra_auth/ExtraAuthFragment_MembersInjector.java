/*
 * Fills ExtraAuthFragment's injected fields. The supertype injector handles BaseFragment's members
 * first; then countryCase and authCase are taken from their own providers on each injectMembers
 * call. The static create method only wraps the constructor.
 */
package ua.com.renritra.lib.features.authentication.extra_auth;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.features.authentication.AuthCase;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.features.shared.BaseFragment;

public final class ExtraAuthFragment_MembersInjector implements MembersInjector<ExtraAuthFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CountryCase> countryCaseProvider;
  private final Provider<AuthCase> authCaseProvider;

  public ExtraAuthFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CountryCase> countryCaseProvider,
      Provider<AuthCase> authCaseProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, when get is called.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert countryCaseProvider != null;
    this.countryCaseProvider = countryCaseProvider;
    assert authCaseProvider != null;
    this.authCaseProvider = authCaseProvider;
  }

  @Override
  public void injectMembers(ExtraAuthFragment instance) {
    // Fails fast on a null target, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.countryCase = countryCaseProvider.get();
    instance.authCase = authCaseProvider.get();
  }

  public static MembersInjector<ExtraAuthFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CountryCase> countryCaseProvider,
      Provider<AuthCase> authCaseProvider) {
    return new ExtraAuthFragment_MembersInjector(
        supertypeInjector, countryCaseProvider, authCaseProvider);
  }
}
