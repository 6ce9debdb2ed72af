package ua.com.renritra.lib.features.autocomplete;

import android.content.Context;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.pb;
import ua.com.evrivel.internal.yl;

/**
 * Builds a new AutocompleteModel on each get(), taking a fresh value from every provider, so each
 * instance starts its own style download.
 */
public final class AutocompleteModel_Factory implements yl<AutocompleteModel> {
    private final acj<AutocompleteCase> autocompleteCaseProvider;
    private final acj<pb<Boolean>> mapNightModeProvider;
    private final acj<Context> contextProvider;

    public AutocompleteModel_Factory(
            acj<AutocompleteCase> autocompleteCaseProvider,
            acj<pb<Boolean>> mapNightModeProvider, acj<Context> contextProvider) {
        // These asserts run only when assertions are enabled, so by default a null provider fails
        // later, inside get().
        assert autocompleteCaseProvider != null;
        this.autocompleteCaseProvider = autocompleteCaseProvider;
        assert mapNightModeProvider != null;
        this.mapNightModeProvider = mapNightModeProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public AutocompleteModel get() {
        return new AutocompleteModel(
                autocompleteCaseProvider.get(), mapNightModeProvider.get(), contextProvider.get());
    }

    public static yl<AutocompleteModel> create(
            acj<AutocompleteCase> autocompleteCaseProvider,
            acj<pb<Boolean>> mapNightModeProvider, acj<Context> contextProvider) {
        return new AutocompleteModel_Factory(autocompleteCaseProvider, mapNightModeProvider, contextProvider);
    }
}
