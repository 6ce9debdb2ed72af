/*
 * Supplies the SPECIAL_EVENTS_NOTIFICATION integer preference, whose default is 0. Each get
 * obtains an RxSharedPreferences from the provider and hands it to
 * PreferenceModule.providSpecialEventsNotification.
 */
package ua.com.renritra.lib.preferences;

import dagger.internal.Factory;
import ua.com.evrivel.internal.Preference;
import javax.inject.Provider;
import ua.com.evrivel.internal.RxSharedPreferences;

public final class PreferenceModule_ProvidSpecialEventsNotificationFactory implements Factory<Preference<Integer>> {
  private final PreferenceModule module;
  private final Provider<RxSharedPreferences> prefsProvider;

  public PreferenceModule_ProvidSpecialEventsNotificationFactory(PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {  
    // Assertions are skipped unless enabled, so with them off a null module or provider is only
    // noticed when get runs.
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Preference<Integer> get() {  
    // The provider is asked again on every call, so which store is read depends on what it returns
    // at that moment.
    Preference<Integer> provided = module.providSpecialEventsNotification(prefsProvider.get());
    // Turns a null result into an immediate NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Preference<Integer>> create(PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {  
    return new PreferenceModule_ProvidSpecialEventsNotificationFactory(module, prefsProvider);
  }
}
