/*
 * Fills the injected field of a ProfilesFragment: it first runs the BaseFragment injector on the
 * instance, then stores a ProfileCase taken from the provider.
 */
package ua.com.renritra.lib.features.profile;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.features.shared.BaseFragment;

public final class ProfilesFragment_MembersInjector implements MembersInjector<ProfilesFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ProfileCase> profileCaseProvider;

  public ProfilesFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ProfileCase> profileCaseProvider) {
    // These asserts run only when assertions are enabled. Without them a null argument is stored
    // and fails only on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert profileCaseProvider != null;
    this.profileCaseProvider = profileCaseProvider;
  }

  @Override
  public void injectMembers(ProfilesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before profileCase. A fresh get() is made on every call, so
    // each fragment gets whatever instance the provider returns.
    supertypeInjector.injectMembers(instance);
    instance.profileCase = profileCaseProvider.get();
  }

  public static MembersInjector<ProfilesFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ProfileCase> profileCaseProvider) {
    return new ProfilesFragment_MembersInjector(supertypeInjector, profileCaseProvider);
  }
}
