/*
 * Injects ProfileSettingsFragment. It first runs the injector for BaseFragment so inherited
 * members are set, then assigns profileCase by calling its provider's get once per injection.
 */
package ua.com.renritra.lib.features.profile;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.features.shared.BaseFragment;

public final class ProfileSettingsFragment_MembersInjector
        implements MembersInjector<ProfileSettingsFragment> {
    private final MembersInjector<BaseFragment>
            supertypeInjector;

    private final Provider<ProfileCase>
            profileCaseProvider;

    public ProfileSettingsFragment_MembersInjector(
            MembersInjector<BaseFragment> supertypeInjector,
            Provider<ProfileCase> profileCaseProvider) {
        // These asserts check for null only when Java assertions are enabled; otherwise a null
        // provider is stored and throws when injectMembers calls get on it.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert profileCaseProvider != null;
        this.profileCaseProvider = profileCaseProvider;
    }

    @Override
    public void injectMembers(ProfileSettingsFragment instance) {
        // A null instance is rejected up front, so the supertype injector never receives it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.profileCase = profileCaseProvider.get();
    }

    public static MembersInjector<ProfileSettingsFragment> create(
            MembersInjector<BaseFragment> supertypeInjector,
            Provider<ProfileCase> profileCaseProvider) {
        return new ProfileSettingsFragment_MembersInjector(
                supertypeInjector, profileCaseProvider);
    }
}
