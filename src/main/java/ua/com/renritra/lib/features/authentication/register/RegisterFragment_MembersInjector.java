/*
 * Fills a RegisterFragment's injected fields. injectMembers hands the instance to the BaseFragment
 * injector first, then sets countryCase and authCase from their providers. create builds the
 * injector from the three sources. A null instance is rejected with a NullPointerException before
 * any field is touched.
 */
package ua.com.renritra.lib.features.authentication.register;

import dagger.MembersInjector;
import javax.inject.Provider;
import ua.com.renritra.lib.features.authentication.AuthCase;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.features.shared.BaseFragment;

public final class RegisterFragment_MembersInjector
    implements MembersInjector<RegisterFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CountryCase> countryCaseProvider;
  private final Provider<AuthCase> authCaseProvider;

  public RegisterFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CountryCase> countryCaseProvider,
      Provider<AuthCase> authCaseProvider) {
    // These checks run only with Java assertions enabled, so in a normal run a null provider is
    // caught only when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert countryCaseProvider != null;
    this.countryCaseProvider = countryCaseProvider;
    assert authCaseProvider != null;
    this.authCaseProvider = authCaseProvider;
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled before the two fragment fields.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() anew; whether fragments share instances depends on the providers'
    // scope.
    instance.countryCase = countryCaseProvider.get();
    instance.authCase = authCaseProvider.get();
  }

  public static MembersInjector<RegisterFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CountryCase> countryCaseProvider,
      Provider<AuthCase> authCaseProvider) {
    return new RegisterFragment_MembersInjector(
        supertypeInjector, countryCaseProvider, authCaseProvider);
  }
}
