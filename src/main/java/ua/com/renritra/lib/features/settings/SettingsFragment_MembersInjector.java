/*
 * Fills the injectable fields of a SettingsFragment. The constructor, or the static create
 * factory, stores one injector for the BaseFragment supertype plus five providers. Later,
 * injectMembers runs the supertype injector first and then assigns each of the five fields from
 * its provider. Nothing is set on the fragment until injectMembers is called. Each call asks every
 * provider again, so whether instances are shared depends on the providers.
 */
package ua.com.renritra.lib.features.settings;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;

public final class SettingsFragment_MembersInjector
    implements MembersInjector<SettingsFragment> {
  /**
   * Fills the fields declared on BaseFragment, so this class only assigns the five declared on
   * SettingsFragment.
   */
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<SettingsCase> settingsCaseProvider;

  private final Provider<CountryCase> countryCaseProvider;

  private final Provider<CredentialsStorage> credentialsStorageProvider;

  private final Provider<OrderModel> orderModelProvider;

  private final Provider<SpecialEventsCase> specialEventsCaseProvider;

  public SettingsFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SettingsCase> settingsCaseProvider,
      Provider<CountryCase> countryCaseProvider,
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<OrderModel> orderModelProvider,
      Provider<SpecialEventsCase> specialEventsCaseProvider) {
    // These asserts reject a null argument only when the JVM runs with assertions enabled.
    // Otherwise the null is stored, and the NullPointerException comes from the matching get() in
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert settingsCaseProvider != null;
    this.settingsCaseProvider = settingsCaseProvider;
    assert countryCaseProvider != null;
    this.countryCaseProvider = countryCaseProvider;
    assert credentialsStorageProvider != null;
    this.credentialsStorageProvider = credentialsStorageProvider;
    assert orderModelProvider != null;
    this.orderModelProvider = orderModelProvider;
    assert specialEventsCaseProvider != null;
    this.specialEventsCaseProvider = specialEventsCaseProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The explicit check gives a clear message instead of a bare NullPointerException on the first
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment's fields are filled before the subclass fields. The five assignments below do
    // not depend on each other's order.
    supertypeInjector.injectMembers(instance);
    instance.settingsCase = settingsCaseProvider.get();
    instance.countryCase = countryCaseProvider.get();
    instance.credentialsStorage = credentialsStorageProvider.get();
    instance.orderModel = orderModelProvider.get();
    instance.specialEventsCase = specialEventsCaseProvider.get();
  }

  /**
   * Builds the injector from the same arguments as the constructor and returns it through the
   * MembersInjector interface.
   */
  public static MembersInjector<SettingsFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SettingsCase> settingsCaseProvider,
      Provider<CountryCase> countryCaseProvider,
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<OrderModel> orderModelProvider,
      Provider<SpecialEventsCase> specialEventsCaseProvider) {
    return new SettingsFragment_MembersInjector(
        supertypeInjector, settingsCaseProvider, countryCaseProvider, credentialsStorageProvider, orderModelProvider, specialEventsCaseProvider);
  }

}
