/*
 * Fills the injectable fields of an AuthProfilesFragment: first the fields declared on
 * BaseFragment through the supertype injector, then profileCase from its provider.
 */
package ua.com.renritra.lib.features.authentication;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.features.profile.ProfileCase;
import ua.com.renritra.lib.features.shared.BaseFragment;

public final class AuthProfilesFragment_MembersInjector implements MembersInjector<AuthProfilesFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ProfileCase> profileCaseProvider;

  public AuthProfilesFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ProfileCase> profileCaseProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert profileCaseProvider != null;
    this.profileCaseProvider = profileCaseProvider;
  }

  @Override
  public void injectMembers(AuthProfilesFragment instance) {
    // A null fragment fails here with a NullPointerException before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before profileCase, and profileCase is read from the provider
    // again on every injection.
    supertypeInjector.injectMembers(instance);
    instance.profileCase = profileCaseProvider.get();
  }

  public static MembersInjector<AuthProfilesFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ProfileCase> profileCaseProvider) {
    return new AuthProfilesFragment_MembersInjector(supertypeInjector, profileCaseProvider);
  }
}
