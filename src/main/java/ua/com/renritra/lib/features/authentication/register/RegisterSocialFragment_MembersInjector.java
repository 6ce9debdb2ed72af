/*
 * Fills RegisterSocialFragment's injected fields. injectMembers first runs the BaseFragment
 * injector for inherited fields. It then assigns authCase and countryCase, calling get() on each
 * provider once per injection. The create factory is equivalent to the constructor.
 */
package ua.com.renritra.lib.features.authentication.register;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.features.authentication.AuthCase;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.features.shared.BaseFragment;

public final class RegisterSocialFragment_MembersInjector implements MembersInjector<RegisterSocialFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<AuthCase> authCaseProvider;

  private final Provider<CountryCase> countryCaseProvider;

  public RegisterSocialFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AuthCase> authCaseProvider,
      Provider<CountryCase> countryCaseProvider) {
    // These checks run only with JVM assertions enabled; otherwise a null provider is stored and
    // fails later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authCaseProvider != null;
    this.authCaseProvider = authCaseProvider;
    assert countryCaseProvider != null;
    this.countryCaseProvider = countryCaseProvider;
  }

  @Override
  public void injectMembers(RegisterSocialFragment instance) {
    // A null target is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.authCase = authCaseProvider.get();
    instance.countryCase = countryCaseProvider.get();
  }

  public static MembersInjector<RegisterSocialFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AuthCase> authCaseProvider,
      Provider<CountryCase> countryCaseProvider) {
    return new RegisterSocialFragment_MembersInjector(supertypeInjector, authCaseProvider, countryCaseProvider);
  }
}
