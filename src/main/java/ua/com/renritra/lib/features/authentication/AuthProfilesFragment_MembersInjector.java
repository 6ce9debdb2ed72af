package ua.com.renritra.lib.features.authentication;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yk;
import ua.com.renritra.lib.features.profile.ProfileCase;
import ua.com.renritra.lib.features.shared.BaseFragment;

/**
 * Runs the BaseFragment injection first, then sets profileCase.
 */
public final class AuthProfilesFragment_MembersInjector implements yk<AuthProfilesFragment> {
  private final yk<BaseFragment> supertypeInjector;
  private final acj<ProfileCase> profileCaseProvider;

  public AuthProfilesFragment_MembersInjector(
      yk<BaseFragment> supertypeInjector,
      acj<ProfileCase> profileCaseProvider) {
    // These asserts only check arguments when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert profileCaseProvider != null;
    this.profileCaseProvider = profileCaseProvider;
  }

  @Override
  public void injectMembers(AuthProfilesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.profileCase = profileCaseProvider.get();
  }

  public static yk<AuthProfilesFragment> create(
      yk<BaseFragment> supertypeInjector,
      acj<ProfileCase> profileCaseProvider) {
    return new AuthProfilesFragment_MembersInjector(supertypeInjector, profileCaseProvider);
  }
}
