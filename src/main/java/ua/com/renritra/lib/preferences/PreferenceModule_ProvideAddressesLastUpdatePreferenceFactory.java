/*
 * Supplies the HISTORY-independent ADDRESS_REPOSITORY_LAST_LOAD_TIME long preference, whose
 * default is 0. Each get passes the provider's RxSharedPreferences to
 * PreferenceModule.provideAddressesLastUpdatePreference.
 */
package ua.com.renritra.lib.preferences;

import dagger.internal.Factory;
import ua.com.evrivel.internal.Preference;
import javax.inject.Provider;
import ua.com.evrivel.internal.RxSharedPreferences;

public final class PreferenceModule_ProvideAddressesLastUpdatePreferenceFactory implements Factory<Preference<Long>> {
  private final PreferenceModule module;
  private final Provider<RxSharedPreferences> prefsProvider;

  public PreferenceModule_ProvideAddressesLastUpdatePreferenceFactory(PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {  
    // Assertions guard the arguments only when enabled. Otherwise a null is kept until get
    // dereferences it.
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Preference<Long> get() {  
    // The module and provider are consulted on every call, and nothing is stored between calls.
    Preference<Long> provided = module.provideAddressesLastUpdatePreference(prefsProvider.get());
    // A null result is converted into a NullPointerException with a fixed message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Preference<Long>> create(PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {  
    return new PreferenceModule_ProvideAddressesLastUpdatePreferenceFactory(module, prefsProvider);
  }
}
