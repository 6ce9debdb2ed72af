/*
 * Dagger members injector for ChangePasswordDialog. It runs the BaseDialogFragment injector on the
 * instance first and then assigns the dialog's own profileCase field from its provider; that
 * direct assignment needs the field to be visible within the package.
 */
package ua.com.renritra.lib.features.profile;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;

public final class ChangePasswordDialog_MembersInjector implements MembersInjector<ChangePasswordDialog> {
    private final MembersInjector<BaseDialogFragment> supertypeInjector;
    private final Provider<ProfileCase> profileCaseProvider;

    public ChangePasswordDialog_MembersInjector(MembersInjector<BaseDialogFragment> supertypeInjector, Provider<ProfileCase> profileCaseProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and fails later inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert profileCaseProvider != null;
        this.profileCaseProvider = profileCaseProvider;
    }

    @Override public void injectMembers(ChangePasswordDialog instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are injected before the subclass field.
        supertypeInjector.injectMembers(instance);
        instance.profileCase = profileCaseProvider.get();
    }

    public static MembersInjector<ChangePasswordDialog> create(MembersInjector<BaseDialogFragment> supertypeInjector, Provider<ProfileCase> profileCaseProvider) {
        return new ChangePasswordDialog_MembersInjector(supertypeInjector, profileCaseProvider);
    }
}
