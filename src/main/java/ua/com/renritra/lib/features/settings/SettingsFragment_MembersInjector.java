package ua.com.renritra.lib.features.settings;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yk;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;

/**
 * Fills SettingsFragment's injected fields. Each call writes every field again, in the order
 * below.
 */
public final class SettingsFragment_MembersInjector
    implements yk<SettingsFragment> {
  private final yk<BaseFragment> supertypeInjector;

  private final acj<SettingsCase> settingsCaseProvider;

  private final acj<CountryCase> countryCaseProvider;

  private final acj<CredentialsStorage> credentialsStorageProvider;

  private final acj<OrderModel> orderModelProvider;

  private final acj<SpecialEventsCase> specialEventsCaseProvider;

  public SettingsFragment_MembersInjector(
      yk<BaseFragment> supertypeInjector,
      acj<SettingsCase> settingsCaseProvider,
      acj<CountryCase> countryCaseProvider,
      acj<CredentialsStorage> credentialsStorageProvider,
      acj<OrderModel> orderModelProvider,
      acj<SpecialEventsCase> specialEventsCaseProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument is stored here
    // and fails later, on the first injectMembers call.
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
    // A null target is rejected up front with a clear message, before any field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment's members are filled first, so they are in place before the settings fields are
    // written.
    supertypeInjector.injectMembers(instance);
    instance.settingsCase = settingsCaseProvider.get();
    instance.countryCase = countryCaseProvider.get();
    instance.credentialsStorage = credentialsStorageProvider.get();
    instance.orderModel = orderModelProvider.get();
    instance.specialEventsCase = specialEventsCaseProvider.get();
  }

  /**
   * Same as calling the constructor directly, so the same asserts apply.
   */
  public static yk<SettingsFragment> create(
      yk<BaseFragment> supertypeInjector,
      acj<SettingsCase> settingsCaseProvider,
      acj<CountryCase> countryCaseProvider,
      acj<CredentialsStorage> credentialsStorageProvider,
      acj<OrderModel> orderModelProvider,
      acj<SpecialEventsCase> specialEventsCaseProvider) {
    return new SettingsFragment_MembersInjector(
        supertypeInjector, settingsCaseProvider, countryCaseProvider, credentialsStorageProvider, orderModelProvider, specialEventsCaseProvider);
  }

}
