/*
 * Supplies the MIGRATION_TO_SEPARATED_PROFILES boolean, whose default is true. Each get asks the
 * provider for an RxSharedPreferences and passes it to
 * PreferenceModule.providMigrationToSeparatedProfiles.
 */
package ua.com.renritra.lib.preferences;

import dagger.internal.Factory;
import ua.com.evrivel.internal.Preference;
import javax.inject.Provider;
import ua.com.evrivel.internal.RxSharedPreferences;

public final class PreferenceModule_ProvidMigrationToSeparatedProfilesFactory implements Factory<Preference<Boolean>> {
  private final PreferenceModule module;
  private final Provider<RxSharedPreferences> prefsProvider;

  public PreferenceModule_ProvidMigrationToSeparatedProfilesFactory(PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {  
    // These checks are Java assertions and run only when assertions are enabled. Otherwise a null
    // is stored and fails later inside get.
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Preference<Boolean> get() {  
    // Makes a fresh module call each time; nothing is cached here.
    Preference<Boolean> provided = module.providMigrationToSeparatedProfiles(prefsProvider.get());
    // A null from the module becomes a NullPointerException instead of reaching the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Preference<Boolean>> create(PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {  
    return new PreferenceModule_ProvidMigrationToSeparatedProfilesFactory(module, prefsProvider);
  }
}
