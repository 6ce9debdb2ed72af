/*
 * Supplies the SPECIAL_EVENTS boolean, which defaults to false, by calling
 * PreferenceModule.providSpecialEventsStandardTheme with the RxSharedPreferences from its provider
 * each time get runs.
 */
package ua.com.renritra.lib.preferences;

import dagger.internal.Factory;
import ua.com.evrivel.internal.Preference;
import javax.inject.Provider;
import ua.com.evrivel.internal.RxSharedPreferences;

public final class PreferenceModule_ProvidSpecialEventsStandardThemeFactory implements Factory<Preference<Boolean>> {
  private final PreferenceModule module;
  private final Provider<RxSharedPreferences> prefsProvider;

  public PreferenceModule_ProvidSpecialEventsStandardThemeFactory(PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {  
    // These null checks only fire with assertions enabled. Without them a null argument is kept
    // and fails on the first get.
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Preference<Boolean> get() {  
    // No result is cached, so every get goes back through the provider and the module.
    Preference<Boolean> provided = module.providSpecialEventsStandardTheme(prefsProvider.get());
    // A null from the module is rejected here, so callers never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Preference<Boolean>> create(PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {  
    return new PreferenceModule_ProvidSpecialEventsStandardThemeFactory(module, prefsProvider);
  }
}
