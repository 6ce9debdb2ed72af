/*
 * Dagger factory that builds an AutocompleteModel from three providers, reading each provider only
 * when get() is called.
 */
package ua.com.renritra.lib.features.autocomplete;

import android.content.Context;

import javax.inject.Provider;
import ua.com.evrivel.internal.Preference;
import dagger.internal.Factory;

public final class AutocompleteModel_Factory implements Factory<AutocompleteModel> {
    private final Provider<AutocompleteCase> autocompleteCaseProvider;
    private final Provider<Preference<Boolean>> mapNightModeProvider;
    private final Provider<Context> contextProvider;

    public AutocompleteModel_Factory(
            Provider<AutocompleteCase> autocompleteCaseProvider,
            Provider<Preference<Boolean>> mapNightModeProvider, Provider<Context> contextProvider) {
        // These checks run only when assertions are enabled. Without them, a null provider fails
        // later, in get().
        assert autocompleteCaseProvider != null;
        this.autocompleteCaseProvider = autocompleteCaseProvider;
        assert mapNightModeProvider != null;
        this.mapNightModeProvider = mapNightModeProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public AutocompleteModel get() {
        // Each call builds a new model, so each call also starts a new style download.
        return new AutocompleteModel(
                autocompleteCaseProvider.get(), mapNightModeProvider.get(), contextProvider.get());
    }

    /**
     * Static entry point that wraps the three providers in a new factory.
     */
    public static Factory<AutocompleteModel> create(
            Provider<AutocompleteCase> autocompleteCaseProvider,
            Provider<Preference<Boolean>> mapNightModeProvider, Provider<Context> contextProvider) {
        return new AutocompleteModel_Factory(autocompleteCaseProvider, mapNightModeProvider, contextProvider);
    }
}
