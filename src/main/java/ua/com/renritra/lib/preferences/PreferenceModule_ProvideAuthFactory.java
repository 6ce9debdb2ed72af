/*
 * Supplies the AUTH preference that keeps a Token as JSON, defaulting to an empty Token. Each get
 * passes the provider's RxSharedPreferences to PreferenceModule.provideAuth.
 */
package ua.com.renritra.lib.preferences;

import dagger.internal.Factory;
import ua.com.evrivel.internal.Preference;
import javax.inject.Provider;
import ua.com.evrivel.internal.RxSharedPreferences;
import ua.com.renritra.lib.network.model_json.Token;

public final class PreferenceModule_ProvideAuthFactory implements Factory<Preference<Token>> {
  private final PreferenceModule module;
  private final Provider<RxSharedPreferences> prefsProvider;

  public PreferenceModule_ProvideAuthFactory(PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {  
    // These checks rely on Java assertions and are skipped when assertions are disabled, deferring
    // any null failure to get.
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Preference<Token> get() {  
    // Each call builds its Preference through the module again, so no instance is reused by this
    // class.
    Preference<Token> provided = module.provideAuth(prefsProvider.get());
    // Rejects a null result with a NullPointerException instead of returning it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Preference<Token>> create(PreferenceModule module, Provider<RxSharedPreferences> prefsProvider) {  
    return new PreferenceModule_ProvideAuthFactory(module, prefsProvider);
  }
}
