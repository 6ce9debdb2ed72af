/*
 * Supplies the CREDENTIALS_BETA_TESTER boolean, whose default is false. Each get passes the
 * provider's RxSharedPreferences to PreferenceModule.provideBetaTester.
 */
package ua.com.renritra.lib.preferences;

import dagger.internal.Factory;
import ua.com.evrivel.internal.Preference;
import javax.inject.Provider;
import ua.com.evrivel.internal.RxSharedPreferences;

public final class PreferenceModule_ProvideBetaTesterFactory implements Factory<Preference<Boolean>> {
  private final PreferenceModule module;
  private final Provider<RxSharedPreferences> prefsProvider;

  public PreferenceModule_ProvideBetaTesterFactory(PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {  
    // These assertions run only when enabled, so a null argument otherwise fails later, inside
    // get.
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Preference<Boolean> get() {  
    // The provider and module are called anew on every get; nothing is reused.
    Preference<Boolean> provided = module.provideBetaTester(prefsProvider.get());
    // A null result is turned into a NullPointerException rather than returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Preference<Boolean>> create(PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {  
    return new PreferenceModule_ProvideBetaTesterFactory(module, prefsProvider);
  }
}
