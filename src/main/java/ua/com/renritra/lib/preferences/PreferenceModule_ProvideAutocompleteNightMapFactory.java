/*
 * Supplies the AUTOCOMPLETE_NIGHT_MAP boolean, whose default is false. Each get hands the
 * provider's RxSharedPreferences to PreferenceModule.provideAutocompleteNightMap.
 */
package ua.com.renritra.lib.preferences;

import dagger.internal.Factory;
import ua.com.evrivel.internal.Preference;
import javax.inject.Provider;
import ua.com.evrivel.internal.RxSharedPreferences;

public final class PreferenceModule_ProvideAutocompleteNightMapFactory implements Factory<Preference<Boolean>> {
  private final PreferenceModule module;
  private final Provider<RxSharedPreferences> prefsProvider;

  public PreferenceModule_ProvideAutocompleteNightMapFactory(PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {  
    // With assertions off, these checks do nothing and a null only surfaces once get calls the
    // module or provider.
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Preference<Boolean> get() {  
    // Nothing is cached, so each call asks the provider and the module afresh.
    Preference<Boolean> provided = module.provideAutocompleteNightMap(prefsProvider.get());
    // Converts a null from the module into an immediate NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Preference<Boolean>> create(PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {  
    return new PreferenceModule_ProvideAutocompleteNightMapFactory(module, prefsProvider);
  }
}
