/*
 * Implements Dagger's MembersInjector for AboutFragment. It runs the BaseFragment injector first
 * for the inherited fields, then sets settingsCase from its provider. The constructor and the
 * static create factory take the same two collaborators, and their non-null state is only checked
 * by assert statements.
 */
package ua.com.renritra.lib.features.shared;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.features.settings.SettingsCase;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {

	private final MembersInjector<BaseFragment> supertypeInjector;

 	private final Provider<SettingsCase> settingsCaseProvider;

	public AboutFragment_MembersInjector(
			MembersInjector<BaseFragment> supertypeInjector,Provider<SettingsCase> settingsCaseProvider) {
		assert supertypeInjector != null;
		this.supertypeInjector = supertypeInjector;
		assert settingsCaseProvider != null;
		this.settingsCaseProvider = settingsCaseProvider;
	}

	@Override
	public void injectMembers(AboutFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The supertype runs first so that base-class members are set before the subclass field.
		// The provider's get() is called again on every injectMembers call.
		supertypeInjector.injectMembers(instance);
		instance.settingsCase = settingsCaseProvider.get();
	}

	public static MembersInjector<AboutFragment> create(
			MembersInjector<BaseFragment> supertypeInjector,Provider<SettingsCase> settingsCaseProvider) {
    return new AboutFragment_MembersInjector(supertypeInjector, settingsCaseProvider);
	}
}
